/*
 * Sends a notification with a fixed title, message and type to the token stored in the read
 * document's token field. notifyRegisteredNumber attaches it to the read of a REGISTERED_NUMBER
 * document.
 */
package app.location.sharing;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.ads.manager.CloudMessagesManager;

public final class TokenNotificationListener<TResult> implements OnCompleteListener<DocumentSnapshot>
{
    public final String title;
    public final String message;
    public final String type;

    public TokenNotificationListener(String title, String message, String type)
    {
        this.title = title;
        this.message = message;
        this.type = type;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task)
    {
        // A failed read sends nothing and reports nothing.
        if (task.isSuccessful())
        {
            DocumentSnapshot snapshot = task.getResult();
            Object tokenValue = null;
            if (snapshot != null) {
                tokenValue = snapshot.get("token");
            }
            // A number with no stored token gets no notification.
            if (tokenValue == null) {
                return;
            }
            // String.valueOf also accepts a token field that is not a String and sends its text
            // form.
            String token = String.valueOf(tokenValue);
            CloudMessagesManager.INSTANCE.sendNotification(token, title, message, type);
        }
    }
}
