/*
 * Turns a list of PrimeModel into pager pages, one new PrimeCarFragment per index, built from that
 * index and its model. setData replaces the whole list and tells the pager to refresh.
 */
package tech.selrilin.kickapp.ui.prime;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import tech.selrilin.kickapp.model.PrimeModel;

public class CarPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PrimeModel> models = new ArrayList<>();

    public CarPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<PrimeModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return new PrimeCarFragment().setData(position, models.get(position));
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public int getItemPosition(Object object)   {
        // Reports every shown page as gone, so after setData the pager rebuilds each page through
        // getItem instead of keeping pages for old models.
        return PagerAdapter.POSITION_NONE;
    }
}
