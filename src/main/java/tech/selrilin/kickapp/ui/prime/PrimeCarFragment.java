/*
 * Shows one car model as a pager page: its name as text and an image looked up by the model's id.
 * A page gets its model through setData before it is shown. onCreateView finds the two views, then
 * onViewCreated gets a PrimeCarViewModel, has the app component fill it, and binds the data. The
 * model is kept both in a field and in the arguments, so a page rebuilt without setData still
 * finds it.
 */
package tech.selrilin.kickapp.ui.prime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import tech.selrilin.kickapp.App;
import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.model.PrimeModel;

public class PrimeCarFragment extends Fragment {

    private static final String TAG = "CarFragment";

    private PrimeCarViewModel mViewModel;

    private ImageView carImg;
    private TextView name;

    private int position;
    private PrimeModel primeModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prime_car, container, false);

        carImg = view.findViewById(R.id.carImage);
        name = view.findViewById(R.id.name);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(PrimeCarViewModel.class);
        // Injection has to come before setUpFragmentData, because getBmp uses the view model's
        // injected image manager.
        App.getInstance().getComponent().inject(mViewModel);
        setUpFragmentData();
    }

    /**
     * Takes the model given to setData, or after a restore the copy kept in the arguments.
     */
    private void setUpFragmentData() {
        if (primeModel == null) primeModel = (PrimeModel) requireArguments().getSerializable("primeModel");
        // The observer is tied to this fragment's lifecycle, so the bitmap is set only while the
        // fragment is active, and updates stop once it is destroyed.
        mViewModel.getBmp(primeModel.id).observe(this, bmp -> carImg.setImageBitmap(bmp));
        name.setText(primeModel.name);
    }

    /**
     * Returns this fragment so the adapter can create and fill a page in one expression.
     */
    public Fragment setData(int position, PrimeModel primeModel) {
        this.position = position;
        this.primeModel = primeModel;
        // Kept in the arguments too, which a page recreated by the system gets back.
        Bundle args = new Bundle();
        args.putSerializable("primeModel", primeModel);
        setArguments(args);
        return this;
    }
}
