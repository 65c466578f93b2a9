/*
 * Adds one set operation per Following to a Firestore write batch, each stored under its number in
 * the given collection, so runBatch commits the whole list at once. FollowingsLoadListener uses it
 * to copy stored requests into the own following collection.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;
import com.ss.baseApp.dataBase.entities.Following;

import java.util.ArrayList;
import java.util.Iterator;

/** This class is used to write a list of followings in one batch.
 * @property followings the followings to write, each stored under its number
 * @property collectionRef Firestore path where followings should be added
 **/

public final class FollowingBatchWriter implements WriteBatch.Function
{
    public final ArrayList followings;
    public final CollectionReference collectionRef;

    public FollowingBatchWriter(ArrayList followings, CollectionReference collectionRef)
    {
        this.followings = followings;
        this.collectionRef = collectionRef;
    }

    @Override
    public final void apply(@NonNull WriteBatch batch) {
        // Each raw element is cast to Following, and any other type throws ClassCastException. Two
        // entries with the same number leave only the later one in the batch.
        Iterator it = followings.iterator();
        while (it.hasNext()) {
            Following data = (Following) it.next();
            String number = data.getNumber();
            // A null number has no document id, so the batch is aborted with an exception.
            if (number == null) {
                throw new NullPointerException();
            }
            DocumentReference documentReference = collectionRef.document(number);
            batch.set(documentReference, data);
        }
    }

}
