// Stand-in for SpotsDialog's Builder (the served 0.7 has none): a plain AlertDialog for loading.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog extends AlertDialog {
    SpotsDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context);
        }
    }
}
