/*
 * Validates registration form rows held by a MyAdapter, looking each row up by item id. On a
 * failure it marks that row red with a localized error string and refreshes its view. check()
 * tests the name, then the birth date, then two agreement switches, and stops at the first
 * failure, so at most one row is flagged per call. checkDate writes the parsed birth date into a
 * shared field that getDateBirth exposes, so read it after check().
 */
package tech.selrilin.kickapp.ui.registration;

import android.content.Context;

import java.util.Date;
import java.util.regex.Pattern;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.utils.FormatsStorage;

public class RegChecker {
    private MyAdapter adapter;
    private Context context;

    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
        Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public RegChecker(Context context, MyAdapter adapter){
        this.adapter = adapter;
        this.context = context;
    }

    // checks
    private void markRed(MyAdapter.ListItem item, boolean state, int text_id){
        // Sets the red flag and then the message resolved from the string resource id, and only
        // then asks the adapter to redraw this single item.
        item.set_red(state);
        item.setError_text(context.getResources().getString(text_id));
        adapter.refreshView(item);
    }
    /**
     * Requires an exact length, not a minimum: with len 10, texts of 9 or 11 characters both fail.
     */
    private boolean checkLength(int id, int len, int text_id){
        MyAdapter.ListItem item = adapter.getItemByID(id);
        if (item.getUsertext().length()!=len){
            markRed(item, true, text_id);
            return false;
        };
        return true;
    }
    private boolean checkNotEmpty(int id, int text_id){
        MyAdapter.ListItem item = adapter.getItemByID(id);
        // Only the length is tested, so text made only of spaces counts as filled in.
        if (item.getUsertext().length()>0){
            return true;
        } else{
            markRed(item, true, text_id);
            return false;
        }
    }
    private boolean checkDate(int id, Date date, int text_id){
        MyAdapter.ListItem item = adapter.getItemByID(id);
        try {
            // Parsing alone is not enough. The parsed date is formatted back and must equal the
            // raw text exactly, so input the parser accepts but would write differently is
            // rejected.
            Date inputDate = FormatsStorage.dateFormatForSignUp.parse(item.getUsertext());
            // Writes into the caller's Date rather than returning a new one, so the target field
            // is updated even when the round-trip comparison below then fails.
            date.setTime(inputDate.getTime());
            if (!FormatsStorage.dateFormatForSignUp.format(date).equals(item.getUsertext())){
                markRed(item, true, text_id);
                return false;
            }
        } catch (Exception e) {
            markRed(item, true, text_id);
            return false;
        }
        return true;
    }
    private boolean checkEmail(int id, int text_id){
        MyAdapter.ListItem item = adapter.getItemByID(id);
        if (VALID_EMAIL_ADDRESS_REGEX.matcher(item.getUsertext().trim()).find()){
            return true;
        }
        markRed(item, true, text_id);
        return false;
    }
    private boolean checkSwitch(int id, int text_id){
        MyAdapter.ListItem item = adapter.getItemByID(id);
        if (item.getChecked()){
            return true;
        }
        markRed(item, true, text_id);
        return false;
    }
    private boolean checkPhoto(int id, int text_id){
        MyAdapter.ListItem item = adapter.getItemByID(id);
        if (item.isPhotoTaken()){
            return true;
        }
        markRed(item, true, text_id);
        return false;
    }

    // dates
    private Date dateBirth = new Date();
    /**
     * Each of these starts as its construction time and changes only when checkDate is passed that
     * field.
     */
    private Date datePassport = new Date();
    private Date dateDriverLicense = new Date();
    private Date dateDriverSince = new Date();

    // public checks
    boolean check(){
        // name
        if (!checkNotEmpty(RegActivity.ITEM_ID_NAME, R.string.reg_error_empty_name)) return false;
        // birth
        if (!checkNotEmpty(RegActivity.ITEM_ID_BIRTH_DATE, R.string.reg_error_empty_birthdate)) return false;
        // Runs only after the emptiness check has passed, so an empty birth date shows the
        // empty-field message rather than the incorrect-date one.
        if (!checkDate(RegActivity.ITEM_ID_BIRTH_DATE, dateBirth, R.string.reg_error_incorrect_date_birth)) return false;
        // agree
        if (!checkSwitch(RegActivity.ITEM_ID_AGREE_CONTACT, R.string.reg_error_need_agree_contact)) return false;
        if (!checkSwitch(RegActivity.ITEM_ID_AGREE_PERS, R.string.reg_error_need_agree_pers)) return false;
        return true;
    }

    /**
     * This is the same Date object that checkDate fills in place, so it holds the parsed birth
     * date only once check() has got past that step.
     */
    public Date getDateBirth() {
        return dateBirth;
    }
    public Date getDatePassport() {
        return datePassport;
    }
}
