package radio.fm.web.cbien.web.fbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FButton extends Button {

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonColor(int buttonColor) {
        setBackgroundColor(buttonColor);
    }
}
