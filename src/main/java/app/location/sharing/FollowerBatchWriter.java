/*
 * Adds one set operation per Follower to a Firestore write batch, using each follower's number as
 * the document id in the given collection. Passed to runBatch, the whole list is then committed or
 * rejected together. FollowersLoadListener builds it from the followers a query returned.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;
import com.ss.baseApp.dataBase.entities.Follower;

import java.util.ArrayList;
import java.util.Iterator;

/** This class is used to write a list of followers in one batch.
 * @property followers the followers to write, each stored under its number
 * @property collectionRef Firestore path where followers should be added
 **/

public final class FollowerBatchWriter implements WriteBatch.Function
{
    public final ArrayList followers;
    public final CollectionReference collectionRef;

    public FollowerBatchWriter(ArrayList followers, CollectionReference collectionRef)
    {
        this.followers = followers;
        this.collectionRef = collectionRef;
    }

    @Override
    public final void apply(@NonNull WriteBatch batch)
    {
        // Each raw element is cast to Follower, so any other type throws ClassCastException. set
        // overwrites by document id: two followers with the same number leave only the later one.
        Iterator it = followers.iterator();
        while (it.hasNext())
        {
            Follower data = (Follower) it.next();
            String number = data.getNumber();
            // A null number cannot form a document path, so the batch function throws here
            // instead.
            if (number == null) {
                throw new NullPointerException();
            }
            DocumentReference documentReference = collectionRef.document(number);
            batch.set(documentReference, data);
        }
    }
}
