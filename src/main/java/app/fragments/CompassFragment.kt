/*
 * Shows a compass whose image turns with an animation each time a new angle is passed to
 * rotateCompassImage. onCreateView inflates the layout and builds a CompassBinding from its
 * required views. onViewCreated then creates the CompassSensor, gives it a ProgressListener built
 * around this fragment, wires the toolbar icons and loads a banner ad. The sensor listener is
 * registered for the accelerometer and magnetometer in both onStart and onResume, and unregistered
 * in both onPause and onStop. rotateCompassImage reads and updates the rotation field, so each
 * turn starts from the angle where the previous one ended.
 */
package app.fragments

import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.manager.AdManager
import app.main.core.binding.CompassBinding
import app.view.CompassSensor
import com.apptech.family.locator.R
import com.google.android.gms.ads.AdView
import com.ss.baseApp.ui.activities.MainActivity
import dagger.android.support.DaggerFragment

/**
 * Turns the compass image using accelerometer and magnetometer readings. The binding is usable
 * from onCreateView until onDestroyView.
 */
class CompassFragment : DaggerFragment() {
    var _binding: CompassBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    val binding get() = _binding!!
    /**
     * Last angle in degrees passed to rotateCompassImage; it starts at 0 and is the starting angle
     * of the next animation.
     */
    var rotation = 0f
    /**
     * Created in onViewCreated, which runs before onStart, so the lifecycle callbacks below find
     * it set; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var compassSensors: CompassSensor
    lateinit var adsManager: AdManager


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_compass, container, false)
        // every child view of the layout is required
        val adView = view.findViewById<AdView>(R.id.adView)
            ?: throw NullPointerException("Missing required view with ID: adView")
        val compassImg = view.findViewById<ImageView>(R.id.compass_img)
            ?: throw NullPointerException("Missing required view with ID: compassImg")
        val customToolbar = view.findViewById<ConstraintLayout>(R.id.custom_toolbar)
            ?: throw NullPointerException("Missing required view with ID: customToolbar")
        val drawerIcon = view.findViewById<ImageView>(R.id.drawer_icon)
            ?: throw NullPointerException("Missing required view with ID: drawerIcon")
        val premiumIcon = view.findViewById<ImageView>(R.id.premium_icon)
            ?: throw NullPointerException("Missing required view with ID: premiumIcon")
        val titleBarTitle = view.findViewById<TextView>(R.id.title_bar_title)
            ?: throw NullPointerException("Missing required view with ID: titleBarTitle")
        // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        _binding = CompassBinding(
            view as ConstraintLayout,
            adView,
            compassImg,
            customToolbar,
            drawerIcon,
            premiumIcon,
            titleBarTitle
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Calling unregisterListener with only the listener removes it from every sensor, so one
        // call stops both the accelerometer and the magnetometer.
        compassSensors.sensorManager.unregisterListener(compassSensors)
    }

    override fun onResume() {
        super.onResume()
        // Both sensors feed the same listener at SENSOR_DELAY_GAME, a faster rate than the default
        // delay.
        compassSensors.sensorManager.registerListener(
            compassSensors,
            compassSensors.accelerometer,
            SensorManager.SENSOR_DELAY_GAME
        )
        compassSensors.sensorManager.registerListener(
            compassSensors,
            compassSensors.magnetometer,
            SensorManager.SENSOR_DELAY_GAME
        )
    }


    override fun onStart() {
        super.onStart()
        Log.d("MotionScene", "start compass")
        compassSensors.sensorManager.registerListener(
            compassSensors,
            compassSensors.accelerometer,
            SensorManager.SENSOR_DELAY_GAME
        )
        compassSensors.sensorManager.registerListener(
            compassSensors,
            compassSensors.magnetometer,
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onStop() {
        super.onStop()
        Log.d("MotionScene", "stop compass")
        compassSensors.sensorManager.unregisterListener(compassSensors)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        compassSensors = CompassSensor(context)
        compassSensors.listener = ProgressListener(this)
        // Throws ClassCastException if the hosting activity is not a MainActivity.
        val mainActivity = activity as MainActivity
        binding.titleBarTitle.text = getString(R.string.compass)
        // The first argument, 0 here and 1 for the drawer icon, tells the shared listener class
        // which icon was tapped.
        binding.premiumIcon.setOnClickListener(
            MainMenuClickListener(
                0,
                mainActivity
            )
        )

        binding.drawerIcon.setOnClickListener(
            MainMenuClickListener(
                1,
                mainActivity
            )
        )
        adsManager.loadBannerAd(binding.adView)

    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * rotate to rotate the image from old rotation to new
         */
        @JvmStatic
        fun rotateCompassImage(fragment: CompassFragment, newCompassRotation: Float) {
            Log.d("MotionScene", "will set rotation from ${fragment.rotation} to $newCompassRotation")
            // Both angles are negated and the pivot is the image's own centre (0.5 of its width
            // and height). For example, a stored rotation of 30 and a new value of 90 animate from
            // -30 to -90 degrees.
            val rotateAnimation = RotateAnimation(
                -fragment.rotation,
                -newCompassRotation,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // Stored as soon as the animation is built, so the next call starts from this angle.
            fragment.rotation = newCompassRotation

            rotateAnimation.duration = 500
            rotateAnimation.repeatCount = 0
            // fillAfter keeps the image at the end angle once the 500 ms run finishes; without it
            // the image would jump back to its untransformed position.
            rotateAnimation.fillAfter = true

            // Reads binding, so a call after onDestroyView throws.
            fragment.binding.compassImg.startAnimation(rotateAnimation)
        }
    }
}
