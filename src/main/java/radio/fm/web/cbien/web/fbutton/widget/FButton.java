/*
 * Button whose background can be recoloured at runtime, with a darker shade shown while it is
 * pressed.
 */
package radio.fm.web.cbien.web.fbutton.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import androidx.core.graphics.ColorUtils;

public class FButton extends Button {

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonColor(int buttonColor) {
        final StateListDrawable fond = new StateListDrawable();
        // The pressed colour is blended halfway to black. For example, 0xFF4080C0 becomes
        // 0xFF204060, with each channel halved and the alpha kept.
        fond.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(ColorUtils.blendARGB(buttonColor, Color.BLACK, 0.5f)));
        // The empty state set matches every state, so it must come after the pressed entry,
        // because StateListDrawable uses the first match.
        fond.addState(new int[]{}, new ColorDrawable(buttonColor));
        setBackground(fond);
    }
}
