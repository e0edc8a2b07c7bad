/*
 * Shows a support screen built from a fixed list of labelled items and turns clicks into actions.
 * These actions are dialing a number, composing an email, opening a bot link, showing the FAQ in a
 * web view or replaying the intro. Each item carries an ID constant, and onFormItemClick switches
 * on that ID to choose the action, so the IDs given in onCreate and the switch cases must match.
 */
package tech.selrilin.kickapp.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tech.selrilin.kickapp.R;
import tech.selrilin.kickapp.ui.main.IntroActivityV2;
import tech.selrilin.kickapp.ui.profile.MyAdapter;
import tech.selrilin.kickapp.ui.profile.WebViewActivity;

public class SupportActivity extends AppCompatActivity implements MyAdapter.OnFormItemListener {

    private MyAdapter myAdapter;
    private ArrayList<MyAdapter.ListItem> staticItems;

    /**
     * These IDs only need to be distinct within this list and equal to the matching case labels
     * below.
     */
    private final int ITEM_ID_CALL = 6;
    private final int ITEM_ID_MESSAGE = 7;
    private final int ITEM_ID_TELEGRAM_BOT = 8;
    private final int ITEM_ID_FAQ = 9;
    private final int ITEM_ID_FIRST_STEPS = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        staticItems = new ArrayList<MyAdapter.ListItem>();

        staticItems.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.HEADER, "Вихрь"));

        // The visible values come from the account_support_*_value strings, while the click
        // handler reads the account_contacts_* strings. A changed phone number, email or bot link
        // must therefore be updated in both places.
        staticItems.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_support_call_us_label))
                .setID(ITEM_ID_CALL)
                .setUserText(getString(R.string.account_support_call_us_value)));

        staticItems.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_support_email_label))
                .setID(ITEM_ID_MESSAGE)
                .setUserText(getString(R.string.account_support_email_value)));

        staticItems.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.LABEL_TEXT, getString(R.string.account_support_telegram_label))
                .setID(ITEM_ID_TELEGRAM_BOT)
                .setUserText(getString(R.string.account_support_telegram_value)));

        staticItems.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.answers_and_questions))
                .setID(ITEM_ID_FIRST_STEPS));

        staticItems.add(new MyAdapter.ListItem(MyAdapter.ItemsTypes.TEXTVIEW_WITH_NARROW, getString(R.string.account_support_faq))
                .setID(ITEM_ID_FAQ));

        // The adapter is built with an empty array, and the items come from setItems before it is
        // attached to the scrollable layout.
        myAdapter = new MyAdapter(getLayoutInflater(), new MyAdapter.ListItem[0]);
        myAdapter.setItems(staticItems);
        myAdapter.reinstallOn(findViewById(R.id.scrollableLayout));
        myAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFormItemClick(MyAdapter.ListItem listItem) {
        // An ID that matches no case is ignored, so a click on such an item does nothing.
        switch (listItem.getId()) {
            case ITEM_ID_CALL: {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The resolveActivity check skips the launch when no dialer
                // exists, instead of throwing ActivityNotFoundException.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + getString(R.string.account_contacts_telephone)));
                if (callIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(callIntent);
                }
                break;
            }
            case ITEM_ID_MESSAGE: {
                // The email address becomes the scheme-specific part of a mailto URI;
                // ACTION_SENDTO limits handlers to apps that accept that scheme.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", getString(R.string.account_contacts_email), null));
                startActivity(intent);
                break;
            }
            case ITEM_ID_TELEGRAM_BOT: {
                // Sent as a plain VIEW intent, so whichever app handles the link's scheme receives
                // it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.account_contacts_link_tg_bot))));
                break;
            }
            case ITEM_ID_FAQ: {
                Intent faqIntent = new Intent(SupportActivity.this, WebViewActivity.class);
                faqIntent.putExtra(WebViewActivity.extraTitle, getString(R.string.title_activity_faq));
                faqIntent.putExtra(WebViewActivity.extraURL, getString(R.string.faq_url));
                startActivity(faqIntent);
                break;
            }
            case ITEM_ID_FIRST_STEPS: {
                Intent firstSteps = new Intent(this, IntroActivityV2.class);
                firstSteps.putExtra("FROM_SUPPORT", true);
                startActivity(firstSteps);
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including Up, just closes the screen.
        finish();
        return true;
    }

}
