/*
 * Runs a five-page intro walkthrough in a ViewPager with a TabLayout indicator, then leaves it.
 * onCreate reads two intent extras, builds the page list, links the pager to the tab indicator and
 * installs the handlers. The next button and the tab listener share the onLastPage flag to decide
 * when the next tap ends the intro. Both exit paths record through DataManager that the intro was
 * shown. They then either just finish, or open MainActivity or GetSmsActivity first.
 */
package tech.selrilin.kickapp.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_intro_v2.*
import tech.selrilin.kickapp.App
import tech.selrilin.kickapp.R
import tech.selrilin.kickapp.data.DataManager
import tech.selrilin.kickapp.ui.getsms.GetSmsActivity
import tech.selrilin.kickapp.ui.intro.IntroViewPagerAdapter
import tech.selrilin.kickapp.ui.intro.ScreenItemV2

class IntroActivityV2 : AppCompatActivity() {

    private var screenPager: ViewPager? = null
    private lateinit var introViewPagerAdapter: IntroViewPagerAdapter
    lateinit var tabIndicator: TabLayout
    lateinit var mList: ArrayList<ScreenItemV2>
    var position = 0
    // 1 while the last page is showing, so the next button closes the intro
    var onLastPage = 0
    /**
     * Read from the "TAG" extra, which defaults to true; true leads out to MainActivity, false to
     * GetSmsActivity.
     */
    private var nextActivity: Boolean? = null

    @Inject
    lateinit var dataManager: DataManager

    /**
     * When true, leaving the intro only finishes this activity and opens nothing else.
     */
    private var fromSupport: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_v2)

        // Fills the lateinit dataManager; this must run before any click handler can call it.
        App.getInstance().component.inject(this)

        nextActivity = intent.getBooleanExtra("TAG", true)
        fromSupport = intent.getBooleanExtra("FROM_SUPPORT", false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        // Pages are shown in the order they are added here; the last-page checks below use
        // mList.size - 1, so adding or removing a page needs no other change.
        mList = ArrayList<ScreenItemV2>()
        mList.add(
            ScreenItemV2(
                R.drawable.one_download,
                getString(R.string.first_step),
                getString(R.string.first_step_descr)
            )
        )
        mList.add(
            ScreenItemV2(
                R.drawable.two_qr,
                getString(R.string.second_step),
                getString(R.string.second_step_descr)
            )
        )
        mList.add(
            ScreenItemV2(
                R.drawable.three_unlock,
                getString(R.string.third_step),
                getString(R.string.third_step_descr)
            )
        )
        mList.add(
            ScreenItemV2(
                R.drawable.four_start,
                getString(R.string.fourth_step),
                getString(R.string.fourth_step_descr)
            )
        )
        mList.add(
            ScreenItemV2(
                R.drawable.five_lock,
                getString(R.string.fifth_step),
                getString(R.string.fifth_step_descr)
            )
        )

        Log.d("from tab ", " " + mList.size)
        introViewPagerAdapter = IntroViewPagerAdapter(this, mList)
        screen_viewpagerV2.adapter = introViewPagerAdapter

        // Links the tabs to the pager pages, so swiping the pager selects the matching tab and
        // fires the listener added below.
        tabIndicatorV2.setupWithViewPager(screen_viewpagerV2)
        // Must run after setupWithViewPager, since it only reaches the tab views that exist at
        // this point.
        disableTabSwipe(tabIndicatorV2)
        // Skip: records the intro as seen and leaves at once, from any page.
        cancelButtonV2.setOnClickListener {
            dataManager.saveIntroWasShown()
            if (fromSupport!!) {
                finish()
                return@setOnClickListener
            }
            if (nextActivity!!) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, GetSmsActivity::class.java)
                startActivity(intent)
            }
            finish()
        }


        // Advances one page; on the last page it leaves the same way the skip button does. With
        // five pages, tapping on index 3 moves to index 4, whose tab selection sets onLastPage to
        // 1, so the next tap exits.
        btnNextV2.setOnClickListener {
            if (onLastPage == 1) {
                dataManager.saveIntroWasShown()
                if (fromSupport!!) {
                    finish()
                    return@setOnClickListener
                }
                if (nextActivity!!) {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, GetSmsActivity::class.java)
                    startActivity(intent)
                }
                finish()
            }
            position = screen_viewpagerV2.currentItem
            // The flag is set from the page shown before advancing; the tab listener below sets it
            // as soon as the last page is reached.
            if (position < mList.size - 1) onLastPage = 0
            if (position == mList.size - 1) onLastPage = 1
            if (position < mList.size) {
                position++
                screen_viewpagerV2.currentItem = position
            }
        }




        tabIndicatorV2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Keeps onLastPage in step with the shown page however it was reached, swipes
                // included.
                val position = tab!!.position
                if (position < mList.size - 1) onLastPage = 0
                else if (position == mList.size - 1) onLastPage = 1
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Makes each touchable view of the tab layout non-clickable, so tapping a tab does not change
     * pages; nothing here stops the pager itself from swiping.
     */
    private fun disableTabSwipe(tablayout: TabLayout) {

        for (v in tablayout.touchables) {
            v.isClickable = false
        }


    }
}
