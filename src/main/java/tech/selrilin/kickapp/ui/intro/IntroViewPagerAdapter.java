/*
 * Supplies the intro pager with one inflated page per ScreenItemV2, filling the page's image,
 * description and step text from the item at that position. The pager calls instantiateItem to
 * create and attach a page, isViewFromObject to match a view with its key, and destroyItem to
 * remove it. The page view itself serves as the key. The list is held by reference, so changing it
 * without notifying the adapter puts getCount and the shown pages out of step.
 */
package tech.selrilin.kickapp.ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import tech.selrilin.kickapp.R;

public class IntroViewPagerAdapter extends PagerAdapter {

    Context mContext;
    List<ScreenItemV2> mListScreen;

    public IntroViewPagerAdapter(Context mContext, List<ScreenItemV2> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, because the view is added to the container explicitly below,
        // as PagerAdapter expects instantiateItem to do.
        View layoutScreen = inflater.inflate(R.layout.layout_screen, container, false);

        ImageView imgGif = layoutScreen.findViewById(R.id.gif_image_view);
        TextView description = layoutScreen.findViewById(R.id.description_text_view);
        TextView stepText = layoutScreen.findViewById(R.id.step_text_view);

        imgGif.setImageResource(mListScreen.get(position).getImageRes());
        description.setText(mListScreen.get(position).getDescription());
        stepText.setText(mListScreen.get(position).getStep());

        container.addView(layoutScreen);

        return layoutScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // the key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem for the page the pager is dropping.
        container.removeView((View) object);
    }
}
