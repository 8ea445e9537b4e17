/*
 * The app's plain confirm dialog: a title, an optional message and one or two buttons. Built with
 * CommonDialog.Builder; a button tap dismisses the dialog, then calls its listener (if any) with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. A button without text stays hidden.
 */
package caltetra.com.coinparty.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;

/**
 * Only Builder can make one, through the private constructor; create returns it unshown, so the
 * caller must call show.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        // The content is set in the constructor so that create can look up the title, message and
        // button views right after construction.
        super(context, R.style.dialog_app);
        setContentView(R.layout.dialog_common);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        /**
         * A negative value means unset, and create then leaves the theme's dim as it is; 0 removes
         * the dim and 1 darkens fully.
         */
        private float mDimAmount = -1f;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current fields, so one builder can make
         * several dialogs.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            // The default of -1 fails this test, so only an amount given through setDimAmount
            // reaches the window.
            if (mDimAmount >= 0) {
                dialog.getWindow().setDimAmount(mDimAmount);
            }
            fillText(dialog.findViewById(R.id.tv_title), mTitle);
            fillText(dialog.findViewById(R.id.tv_message), mMessage);
            // The which value is BUTTON_POSITIVE or BUTTON_NEGATIVE from DialogInterface, so one
            // listener can serve both buttons and tell them apart.
            fillButton(dialog, dialog.findViewById(R.id.tv_positive), mPositiveText, mPositiveListener, BUTTON_POSITIVE);
            fillButton(dialog, dialog.findViewById(R.id.tv_negative), mNegativeText, mNegativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        private static void fillText(TextView tv, String text) {
            tv.setText(text);
            // Null or empty text hides the view entirely, so a dialog without a message or a
            // second button keeps no space for it.
            tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        private static void fillButton(CommonDialog dialog, TextView tv, String text,
                                       DialogInterface.OnClickListener listener, int which) {
            fillText(tv, text);
            tv.setOnClickListener(v -> {
                // Dismiss comes first, so every tap closes the dialog, even with no listener, and
                // the listener runs with the dialog already closing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
