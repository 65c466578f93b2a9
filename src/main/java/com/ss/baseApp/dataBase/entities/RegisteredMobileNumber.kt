/*
 * Phone number and name record that Firestore can map, ignoring any extra fields.
 */
package com.ss.baseApp.dataBase.entities

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class RegisteredMobileNumber(
    val number: String? = null,
    val name: String? = "Name not available"
)
