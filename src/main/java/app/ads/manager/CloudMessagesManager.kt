/*
 * Posts a JSON message to one device token over HTTP with OkHttp. sendNotification builds a body
 * shaped like {"to": token, "data": {title, message, type}}, adds the Authorization header, and
 * enqueues the call. The send is asynchronous, and the outcome is only logged, never returned to
 * the caller.
 */
package app.ads.manager

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Sends FCM data messages {title, message, type} (read by MessagingService) to a device token.
 * The send endpoint and server key are read at each call from the system properties "fcm.url" and
 * "fcm.key"; no real key is kept here.
 */
object CloudMessagesManager {
    private const val TAG = "CloudMessagesManager"
    /**
     * One client serves all sends, so its connection pool and dispatcher are reused across calls.
     */
    private val client = OkHttpClient()

    fun sendNotification(token: String?, title: String?, message: String?, type: String?) {
        // JSONObject.put removes a key whose value is null, so a null title, message or type is
        // simply absent from data.
        val data = JSONObject().put("title", title).put("message", message).put("type", type)
        val body = JSONObject().put("to", token).put("data", data).toString()
        val request = Request.Builder()
            .url(System.getProperty("fcm.url", "https://fcm.googleapis.com/fcm/send")!!)
            .header("Authorization", "key=" + System.getProperty("fcm.key", "YOUR_FCM_SERVER_KEY"))
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
            .build()
        // enqueue returns at once; the callbacks run later on OkHttp's worker threads.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Sending the notification failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) Log.e(TAG, "Sending the notification failed: " + response.code())
                // Closing the response releases its connection. A non-2xx status, for example 401,
                // has already been logged with its code above.
                response.close()
            }
        })
    }
}
