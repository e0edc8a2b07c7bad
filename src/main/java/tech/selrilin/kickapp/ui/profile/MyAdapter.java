package tech.selrilin.kickapp.ui.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.databinding.LegacyListButtonBinding;
import tech.selrilin.kickapp.databinding.LegacyListEditTextItemBinding;
import tech.selrilin.kickapp.databinding.LegacyListInspectionImageBinding;
import tech.selrilin.kickapp.databinding.LegacyListInspectionSelfieBinding;
import tech.selrilin.kickapp.databinding.LegacyListPoweredBinding;
import tech.selrilin.kickapp.databinding.LegacyListTextFieldWithLabelBinding;
import tech.selrilin.kickapp.databinding.LegacyListTextRadioBinding;
import tech.selrilin.kickapp.databinding.LegacyListTextWithImgBinding;
import tech.selrilin.kickapp.databinding.LegacyListTextmonoWithImgBinding;
import tech.selrilin.kickapp.databinding.LegacyListTwoTvNarrowBinding;
import tech.selrilin.kickapp.databinding.LegacyListTwoTvSwitchBinding;
import tech.selrilin.kickapp.databinding.LegacyListViewHeaderBinding;
import tech.selrilin.kickapp.databinding.LegacyListViewHeaderRadioBinding;
import tech.selrilin.kickapp.ui.inspection.StaticSupport;

/**
 * Builds a form out of ListItems: each item becomes one row (a legacy_list_* layout chosen by its
 * type) added straight into a ViewGroup. Values the user enters (text, switches, radios) are
 * written back into the items, so screens read them from the items later.
 */
public class MyAdapter {

    /**
     * Row kinds; each one names the layout its row is inflated from.
     */
    public enum ItemsTypes {
        /** legacy_list_view_header: text. */
        HEADER,
        /** legacy_list_text_field_with_label: text on the left, user text on the right. */
        LABEL_TEXT,
        /** legacy_list_textmono_with_img: text with the item's image at its end. */
        TEXTVIEW_WITH_IMG,
        /** legacy_list_text_with_img: text with an arrow at its end. */
        TEXTVIEW_WITH_NARROW,
        /** legacy_list_two_tv_narrow: text, user text and an arrow. */
        TWO_TV_NARROW,
        /** legacy_list_two_tv_switch: text over user text, with a switch. */
        TWO_TV_SWITCH,
        /** legacy_list_edit_text_item: an input field; text is its hint, user text its content. */
        EDITTEXT,
        /** legacy_list_button: a button with the text. */
        BUTTON,
        /** legacy_list_view_header_radio: a radio button with the text. */
        RADIO_HEADER,
        /** legacy_list_text_radio: a radio button with the text and the user text as second text. */
        TEXT_RADIO,
        /** legacy_list_inspection_image: a photo tile. */
        BIG_IMG,
        /** legacy_list_inspection_selfie: a large photo tile. */
        BIG_SELFIE,
        /** legacy_list_powered: fixed footer. */
        POWERED,
        /** The item's own view, set with ListItem.setView. */
        CUSTOM_VIEW
    }

    public interface OnFormItemListener {
        void onFormItemClick(ListItem item);
    }

    public static final Companion Companion = new Companion();

    private LayoutInflater layoutInflater;
    /**
     * Never null; setItems and the array constructor replace it with a copy.
     */
    private ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Rows this adapter put into view groups, so that reset and reinstallOn can take them out
     * again even after the items list was changed by the caller.
     */
    private final ArrayList<View> installedViews = new ArrayList<>();
    private OnFormItemListener onItemClickListener;

    public MyAdapter() {
    }

    /**
     * The array is copied, so later writes to it do not reach the adapter.
     */
    public MyAdapter(LayoutInflater layoutInflater, ListItem[] items) {
        this.layoutInflater = layoutInflater;
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * The items are copied, so later changes to the given list do not reach the adapter.
     */
    public void setItems(List<ListItem> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * The item shows only after installOn or reinstallOn.
     */
    public void addItem(ListItem item) {
        items.add(item);
    }

    /**
     * The adapter's own list: changes made to it show after reinstallOn.
     */
    public ArrayList<ListItem> getItems() {
        return items;
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The first item with this id, or null when there is none.
     */
    public ListItem getItemByID(int id) {
        // Items without setID all share -1, so looking up -1 returns the first of them.
        for (ListItem item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnFormItemListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Takes the installed rows out of their view groups and drops all items.
     */
    public void reset() {
        removeInstalledViews();
        // The list is cleared in place, so a list obtained from getItems empties too.
        items.clear();
    }

    /**
     * Adds one row per item, in list order, at the end of the view group.
     */
    public void installOn(ViewGroup viewGroup) {
        // Nothing is removed first, so calling installOn twice adds every row twice.
        for (ListItem item : items) {
            // createView replaces the item's view and binding with the new row.
            View row = createView(item, viewGroup);
            viewGroup.addView(row);
            installedViews.add(row);
            // The listener is looked up on each click, so it may be set after installing.
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onFormItemClick(item);
                }
            });
        }
    }

    /**
     * Takes out the rows installed before and installs the current items again.
     */
    public void reinstallOn(ViewGroup viewGroup) {
        removeInstalledViews();
        installOn(viewGroup);
    }

    /**
     * Shows the item's current values in its row; does nothing before the row exists.
     */
    public void refreshView(ListItem item) {
        // Custom views have no binding, so this never touches them.
        if (item.binding != null) {
            bind(item);
        }
    }

    private void removeInstalledViews() {
        for (View view : installedViews) {
            // Rows the caller already took out have no parent and are skipped.
            detach(view);
        }
        installedViews.clear();
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private View createView(ListItem item, ViewGroup parent) {
        ViewBinding binding;
        switch (item.type) {
            // setView must be called before installing, because item.view is used here with no
            // check.
            case CUSTOM_VIEW:
                // The same view is shown again on each install, so it leaves its old place first.
                detach(item.view);
                // With no binding, refreshView leaves the custom view alone.
                item.binding = null;
                return item.view;
            case HEADER:
                binding = LegacyListViewHeaderBinding.inflate(layoutInflater, parent, false);
                break;
            case LABEL_TEXT:
                binding = LegacyListTextFieldWithLabelBinding.inflate(layoutInflater, parent, false);
                break;
            case TEXTVIEW_WITH_IMG:
                binding = LegacyListTextmonoWithImgBinding.inflate(layoutInflater, parent, false);
                break;
            case TEXTVIEW_WITH_NARROW:
                binding = LegacyListTextWithImgBinding.inflate(layoutInflater, parent, false);
                break;
            case TWO_TV_NARROW:
                binding = LegacyListTwoTvNarrowBinding.inflate(layoutInflater, parent, false);
                break;
            case TWO_TV_SWITCH: {
                LegacyListTwoTvSwitchBinding b = LegacyListTwoTvSwitchBinding.inflate(layoutInflater, parent, false);
                // The listener is added before bind, so the setChecked in bind writes the same
                // value back into the item.
                listenChecked(item, b.switchView);
                binding = b;
                break;
            }
            case EDITTEXT: {
                LegacyListEditTextItemBinding b = LegacyListEditTextItemBinding.inflate(layoutInflater, parent, false);
                b.textInputEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every change, including the setText in bind, is copied into usertext.
                        item.usertext = s.toString();
                    }
                });
                binding = b;
                break;
            }
            case BUTTON:
                binding = LegacyListButtonBinding.inflate(layoutInflater, parent, false);
                break;
            case RADIO_HEADER: {
                LegacyListViewHeaderRadioBinding b = LegacyListViewHeaderRadioBinding.inflate(layoutInflater, parent, false);
                listenChecked(item, b.getRoot());
                binding = b;
                break;
            }
            case TEXT_RADIO: {
                LegacyListTextRadioBinding b = LegacyListTextRadioBinding.inflate(layoutInflater, parent, false);
                listenChecked(item, b.getRoot());
                binding = b;
                break;
            }
            case BIG_IMG:
                binding = LegacyListInspectionImageBinding.inflate(layoutInflater, parent, false);
                break;
            case BIG_SELFIE:
                binding = LegacyListInspectionSelfieBinding.inflate(layoutInflater, parent, false);
                break;
            // Any type not listed above also falls back to the footer layout.
            case POWERED:
            default:
                binding = LegacyListPoweredBinding.inflate(layoutInflater, parent, false);
                break;
        }
        // The newest row replaces any older binding, so refreshView updates only the last
        // installed row.
        item.binding = binding;
        item.view = binding.getRoot();
        bind(item);
        return item.view;
    }

    /**
     * Keeps the item's checked state in step with its button, including when a RadioGroup
     * unchecks it.
     */
    private void listenChecked(ListItem item, CompoundButton button) {
        // The lambda holds its own item, so each row writes only to that item.
        button.setOnCheckedChangeListener((buttonView, isChecked) -> item.checked = isChecked);
    }

    private void bind(ListItem item) {
        ViewBinding binding = item.binding;
        Context context = binding.getRoot().getContext();
        // Only some types show error_text here. EDITTEXT shows it on its input layout instead.
        TextView errorView = null;
        switch (item.type) {
            case HEADER: {
                LegacyListViewHeaderBinding b = (LegacyListViewHeaderBinding) binding;
                b.headerTextView.setText(item.text);
                break;
            }
            case LABEL_TEXT: {
                LegacyListTextFieldWithLabelBinding b = (LegacyListTextFieldWithLabelBinding) binding;
                b.labelText.setText(item.text);
                b.valueText.setText(item.usertext);
                errorView = b.valueText;
                break;
            }
            case TEXTVIEW_WITH_IMG: {
                LegacyListTextmonoWithImgBinding b = (LegacyListTextmonoWithImgBinding) binding;
                b.textView.setText(item.text);
                // A null img shows no image.
                b.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, item.img, null);
                errorView = b.textView;
                break;
            }
            case TEXTVIEW_WITH_NARROW: {
                LegacyListTextWithImgBinding b = (LegacyListTextWithImgBinding) binding;
                b.textView.setText(item.text);
                b.textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.small_narrow), null);
                break;
            }
            case TWO_TV_NARROW: {
                LegacyListTwoTvNarrowBinding b = (LegacyListTwoTvNarrowBinding) binding;
                b.leftText.setText(item.text);
                b.rightText.setText(item.usertext);
                b.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.small_narrow), null);
                break;
            }
            case TWO_TV_SWITCH: {
                LegacyListTwoTvSwitchBinding b = (LegacyListTwoTvSwitchBinding) binding;
                b.leftTopText.setText(item.text);
                b.leftBottomText.setText(item.usertext);
                b.switchView.setChecked(item.checked);
                errorView = b.leftTopText;
                break;
            }
            case EDITTEXT: {
                LegacyListEditTextItemBinding b = (LegacyListEditTextItemBinding) binding;
                b.getRoot().setHint(item.text);
                // usertext must not be null here; it starts as an empty string. Setting the text
                // only when it differs avoids a setText that would run the watcher again.
                if (!item.usertext.equals(String.valueOf(b.textInputEditText.getText()))) {
                    b.textInputEditText.setText(item.usertext);
                }
                // The error shows only while red is set, and null clears it.
                b.getRoot().setError(item.red ? item.error_text : null);
                break;
            }
            case BUTTON: {
                LegacyListButtonBinding b = (LegacyListButtonBinding) binding;
                b.butNext.setText(item.text);
                break;
            }
            case RADIO_HEADER: {
                LegacyListViewHeaderRadioBinding b = (LegacyListViewHeaderRadioBinding) binding;
                b.getRoot().setText(item.text);
                b.getRoot().setChecked(item.checked);
                break;
            }
            case TEXT_RADIO: {
                LegacyListTextRadioBinding b = (LegacyListTextRadioBinding) binding;
                b.getRoot().setText(item.text);
                b.getRoot().setSecondText(item.usertext);
                b.getRoot().setChecked(item.checked);
                break;
            }
            case BIG_IMG: {
                LegacyListInspectionImageBinding b = (LegacyListInspectionImageBinding) binding;
                b.ivImage.setContentDescription(item.text);
                // Without a background set on the item, the layout's own background stays.
                if (item.bacground != null) {
                    b.ivImage.setBackground(item.bacground);
                }
                b.ivImage.setImageDrawable(item.img);
                break;
            }
            case BIG_SELFIE: {
                LegacyListInspectionSelfieBinding b = (LegacyListInspectionSelfieBinding) binding;
                b.ivImage.setContentDescription(item.text);
                if (item.bacground != null) {
                    b.ivImage.setBackground(item.bacground);
                }
                b.ivImage.setImageDrawable(item.img);
                break;
            }
            default:
                break;
        }
        if (errorView != null) {
            errorView.setError(item.red ? item.error_text : null);
        }
        // Only the root view is enabled or disabled, because setEnabled does not reach the child
        // views.
        binding.getRoot().setEnabled(item.enabled);
    }

    /**
     * One row of the form. Setters used in chains return the item itself.
     */
    public static class ListItem {
        private final ItemsTypes type;
        private String text;
        /**
         * Starts empty rather than null, which the EDITTEXT binding depends on.
         */
        private String usertext = "";
        /**
         * -1 marks an item that has no ID.
         */
        private int id = -1;
        private boolean checked = false;
        private boolean enabled = true;
        private boolean red = false;
        private String error_text;
        private boolean photoTaken = false;
        private Drawable img;
        private Drawable bacground;
        private Object tag;
        private Object tag_2;
        /**
         * Set by setView for CUSTOM_VIEW items and by createView for all others.
         */
        private View view;
        private ViewBinding binding;

        public ListItem(ItemsTypes type, String text) {
            this.type = type;
            this.text = text;
        }

        public ItemsTypes getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public ListItem setID(int id) {
            this.id = id;
            return this;
        }

        /**
         * The new text shows after refreshView or the next install.
         */
        public void setText(String text) {
            this.text = text;
        }

        public String getUsertext() {
            return usertext;
        }

        public void setUsertext(String usertext) {
            this.usertext = usertext;
        }

        /**
         * The chained form of setUsertext.
         */
        public ListItem setUserText(String usertext) {
            this.usertext = usertext;
            return this;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Together with setError_text, this shows the error on the row at the next bind.
         */
        public void set_red(boolean red) {
            this.red = red;
        }

        public void setError_text(String error_text) {
            this.error_text = error_text;
        }

        public boolean isPhotoTaken() {
            return photoTaken;
        }

        public void setImg(Drawable img) {
            this.img = img;
        }

        public void setBacground(Drawable bacground) {
            this.bacground = bacground;
        }

        public Object getTag() {
            return tag;
        }

        public ListItem setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag_2() {
            return tag_2;
        }

        public ListItem setTag_2(Object tag_2) {
            this.tag_2 = tag_2;
            return this;
        }

        /**
         * The row shown for this item: the one set for a CUSTOM_VIEW, else the one last
         * installed.
         */
        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Makes an item with this id and lets init fill in the rest.
         */
        public ListItem createListItem(ItemsTypes type, String text, int id, Function1<? super ListItem, Unit> init) {
            ListItem item = new ListItem(type, text).setID(id);
            // init runs after the ID is set, so it can read or replace it.
            init.invoke(item);
            return item;
        }

        /**
         * Shows the photo as the item's image and counts its photo as taken.
         */
        public void setDrawableFromBitmap(Context context, ListItem item, Bitmap bitmap) {
            item.img = new BitmapDrawable(context.getResources(), bitmap);
            // Only this method sets photoTaken, and nothing in this class clears it.
            item.photoTaken = true;
        }

        /**
         * As setDrawableFromBitmap, scaled down to an icon that fits a text row.
         */
        public void setResizedDrawableFromBitmap(Context context, ListItem item, Bitmap bitmap) {
            // Example: 48 dp in pixels, so on a screen with density 2.0 the image is scaled to fit
            // 96 by 96.
            double side = 48 * context.getResources().getDisplayMetrics().density;
            setDrawableFromBitmap(context, item, StaticSupport.getScaledBitmap(bitmap, side, side));
        }
    }
}
