/*
 * Shows a custom toast with the app icon and two lines of text, one from each string argument,
 * centred and moved 250 px down. It needs toast_layout to contain image, text and Gujtext views.
 * Any exception is caught and dropped, so the toast simply does not appear.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class displayToast {
    /**
     * Duration codes; 0 is short, any other value is long.
     */
    public static int SHORT_TOAST = 0, LONG_TOAST = 1;

    public static void Toast(Context context, String English, String Guj, int duration) {    //text is the string to display
        // duration is either SHORT_TOAST or LONG_TOAST

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            View toastLayoutRoot = layout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) layout.findViewById(R.id.image);

            image.setImageResource(R.drawable.icon225x225);

            TextView textView = (TextView) layout.findViewById(R.id.text);
            textView.setText(English);

            // Reuses the same variable for the second line's view.
            textView = (TextView) layout.findViewById(R.id.Gujtext);
            textView.setText(Guj);

            Toast toast = new Toast(context);
            // The offset of 250 moves the toast below the exact centre.
            toast.setGravity(Gravity.CENTER, 0, 250);  //setting in the middle
            if (duration == SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);

            toast.setView(toastLayoutRoot);
            toast.show();
        } catch (Exception e) {

        }


    }

}
