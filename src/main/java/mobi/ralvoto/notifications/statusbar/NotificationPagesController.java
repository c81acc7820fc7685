/*
 * Builds the three-page notification pager inside ExpandedView and keeps the clear button that the
 * all-notifications page reports. The constructor inflates the today, all and missed pages in that
 * order, so positions 0, 1 and 2 mean the same page in the adapter, the indicator and the
 * page-change listener. Only the all and missed pages are registered with NotificationController.
 * Widget views arrive by string id and go to the today page. The clear-button reference is stored
 * by onClear and dropped by closeClearButton.
 */
package mobi.ralvoto.notifications.statusbar;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.notification.ClearButtonListener;
import mobi.ralvoto.notifications.notification.NotificationController;
import mobi.ralvoto.notifications.widget.ClearButton;
import mobi.ralvoto.notifications.widget.PageIndicatorView;
import mobi.ralvoto.statusbar.TouchListener;

/**
 * 控制ExpandedView，全部Notification的显示，切换等
 */
public final class NotificationPagesController implements ClearButtonListener {
    private final Context context;
    ViewPager viewPager;
    List pages;
    final PageIndicatorView pageIndicator;

    private final TouchListener statusBar;
    private final NotificationPagerAdapter pagerAdapter;
    private final NotificationPageChangeListener pageChangeListener;
    private final LayoutInflater inflater;
    private final ExpandedView expandedView;

    private ExpandedTodayPage todayPage;
    private ExpandedAllPage allPage;

    public NotificationPagesController(Context context, TouchListener statusBar, ExpandedView expandedview) {
        this.context = context;
        this.statusBar = statusBar;
        expandedView = expandedview;
        // expandedView must already be inflated, since both the indicator and the ViewPager are
        // looked up inside it.
        pageIndicator = (PageIndicatorView) expandedView.findViewById(R.id.page_indicator_view);
        pageIndicator.setIndicatorClickListener(new IndicatorClickHandler(this));

        viewPager = (ViewPager) expandedView.findViewById(R.id.viewPager);
        pages = new ArrayList();
        pagerAdapter = new NotificationPagerAdapter(this);
        pageChangeListener = new NotificationPageChangeListener(this);
        inflater = LayoutInflater.from(context);
        // Pages are inflated without a parent; the adapter attaches each one to the ViewPager when
        // it is instantiated.
        todayPage = (ExpandedTodayPage) inflater.inflate(R.layout.expanded_today_page, null);
        pages.add(todayPage);

        allPage = (ExpandedAllPage) inflater.inflate(R.layout.expanded_all_page, null);
        allPage.setStatusBar(statusBar);
        // Makes this controller the page's ClearButtonListener, so onClear below receives the
        // page's clear button.
        allPage.setClearButtonInterface(this);
        pages.add(allPage);
        NotificationController.registerPage(this.context, allPage);

        final ExpandedMissedPage missedPage = (ExpandedMissedPage) inflater.inflate(R.layout.expanded_missed_page, null);
        missedPage.setStatusBar(statusBar);
        pages.add(missedPage);
        NotificationController.registerPage(this.context, missedPage);
        todayPage.setPhoneStatusBar(statusBar);

        // Set after all three pages are in the list, so getCount reports 3 from the start.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 添加widgetNotification
     */
    public final void addWidgetNotification(AppWidgetHostView view, String id, AppWidgetProviderInfo info) {
        Log.i("NotifyPages", "addWidgetNotification " + id);
        // Unknown ids are ignored; removeWidgetNotification matches the same three id strings.
        if ("weather_widget_id".equals(id))
            todayPage.addWeatherWidget(view, info);
        else if ("stock_widget_id".equals(id))
            todayPage.addStockWidget(view, info);
        else if ("data_widget_id".equals(id))
            todayPage.addDataWidget(view, info);

    }

    /**
     * 移除WidgetNotification
     */
    public final void removeWidgetNotification(String id) {
        if ("weather_widget_id".equals(id))
            todayPage.removeWeatherWidgetLayout();
        else if ("stock_widget_id".equals(id))
            todayPage.removeStockWidgetLyaout();
        else if ("data_widget_id".equals(id))
            todayPage.removeDatawidgetLayout();

    }

    private ClearButton clearButton;
    @Override
    public void onClear(ClearButton clr) {
        // Keeps only the latest button reported; an earlier one is replaced.
        clearButton=clr;
    }

    public boolean closeClearButton(){//如果ClearButton已经打开，就关闭它
        // Returns true only when it closed an open button, and forgets the button then; a button
        // that is already closed stays referenced and false is returned.
        if (clearButton != null && clearButton.isOpened()) {
            clearButton.close();
            clearButton=null;
            return true;
        }
        return false;
    }

    public boolean isClearButtonOpened(){
        return (null!=clearButton && clearButton.isOpened());
    }

    /**
     * May be null, or a button that is no longer open.
     */
    public ClearButton getClearButton(){
        return clearButton;
    }

}
