/*
 * Custom header view that reads a title and description from its XML attributes and shows them in
 * two text views it inflates into itself. The constructor copies both strings out of the styled
 * attributes before calling init, so they are ready once the child views exist.
 */
package tech.selrilin.kickapp.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.selrilin.kickapp.R;

public class HeaderLayout  extends LinearLayout {

    private String titleText;
    private String descrText;

    private TextView title;
    private TextView description;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are copied into fields and the TypedArray is recycled at once. An
        // attribute missing from the XML comes back as null.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HeaderLayout, 0, 0);
        titleText = attributes.getString(R.styleable.HeaderLayout_titleText);
        descrText = attributes.getString(R.styleable.HeaderLayout_descrText);
        attributes.recycle();

        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this layout, so
        // findViewById can find the two text views just after.
        inflate(getContext(), R.layout.header_layout, this);

        title = findViewById(R.id.header_title);
        description = findViewById(R.id.header_descr);

        title.setText(titleText);
        description.setText(descrText);
    }
}
