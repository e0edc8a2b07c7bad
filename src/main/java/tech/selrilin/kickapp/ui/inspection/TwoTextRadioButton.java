package tech.selrilin.kickapp.ui.inspection;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button that shows a second text at its right end, on the line of its own text.
 */
public class TwoTextRadioButton extends AppCompatRadioButton {

    /**
     * Never null, so onDraw can read its length without a check.
     */
    private CharSequence secondText = "";

    public TwoTextRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null text shows nothing.
     */
    public void setSecondText(CharSequence secondText) {
        this.secondText = secondText == null ? "" : secondText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (secondText.length() == 0) {
            return;
        }
        TextPaint paint = getPaint();
        // Uses the main text's current colour, so the second text follows states such as disabled
        // or checked.
        paint.setColor(getCurrentTextColor());
        // Right-aligned at the padding: x = width − paddingRight − text width, for example 300 −
        // 16 − 60 = 224.
        float x = getWidth() - getPaddingRight() - paint.measureText(secondText, 0, secondText.length());
        // getBaseline() puts it on the baseline of the button's first text line.
        canvas.drawText(secondText, 0, secondText.length(), x, getBaseline(), paint);
    }
}
