/*
 * Click listener whose onClick does nothing, for buttons that only dismiss.
 */
package utility;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
