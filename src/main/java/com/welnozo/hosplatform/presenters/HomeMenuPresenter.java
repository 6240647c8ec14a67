/*
 * Fills the given container with home-screen menu rows as soon as it is constructed, one row per
 * menu configuration, picking a row shape from each configuration's menu type. Every menu view it
 * creates goes into one list, so setAppointment, setQueue and setAppointmentEnabled can later push
 * the same state to all of them. Clicks from any view pass through onItemMenuClicked to the
 * listener given to setOnItemClickListener. That listener is read at click time, so it can be set
 * after construction. While building rows, the presenter also copies the verify and login
 * requirements of the QUEUE, APPOINTMENT and REFILL links into KYC.
 */
package com.welnozo.hosplatform.presenters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.welnozo.hosplatform.KYC;
import com.welnozo.hosplatform.activity.HomeActivity;
import com.welnozo.hosplatform.custom.view.home.HomeMenuLarge;
import com.welnozo.hosplatform.custom.view.home.HomeMenuSmall;
import com.welnozo.hosplatform.custom.view.home.HomeMenuView;
import com.welnozo.hosplatform.enums.HomeMenuRowsType;
import com.welnozo.hosplatform.listener.OnHomeMenuItemClickListener;
import com.welnozo.hosplatform.model.LastAppointmentModel;
import com.welnozo.hosplatform.model.LastQueueModel;
import com.welnozo.hosplatform.model.MenuConfigModel;
import com.welnozo.hosplatform.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

// จัดเมนูใน View
public class HomeMenuPresenter {

    private HomeActivity mActivity;

    private ViewGroup mContainer;

    private ArrayList<MenuConfigModel> mMenuConfigList;

    /**
     * Every menu view built, from every row, in creation order. initializeUI creates this list
     * afresh, so it is non-null once the constructor returns.
     */
    private List<HomeMenuView> mMenuViews;

    private OnHomeMenuItemClickListener mListener;

    /**
     * Rendering happens here rather than later, so the config list must be non-null when the
     * presenter is constructed.
     */
    public HomeMenuPresenter(HomeActivity activity
                            ,ViewGroup container
                            ,ArrayList<MenuConfigModel> menuConfigList) {

        mActivity = activity;

        mContainer = container;

        mMenuConfigList = menuConfigList;

        initializeUI();

        initializeListener();

    }

    private void initializeListener() {

    }

    private void initializeUI() {

        Log.d("log-render-menu", "initializeUI");

        // Clearing first leaves the container holding only the rows built below, and any children
        // it had before are discarded.
        mContainer.removeAllViews();

        mMenuViews = new ArrayList<>();

        Log.d("log-render-menu", "initializeUI "+mMenuConfigList.size());


        for (MenuConfigModel menuConfigList : mMenuConfigList) {

            Log.d("log-render-menu",new Gson().toJson(menuConfigList));

            // Any type other than the three named cases falls to the default branch and is drawn
            // as an equal-thirds row.
            switch (HomeMenuRowsType.fromNumber(menuConfigList.getMenuType())) {

                case ONE_PART:

                    setOnePart(menuConfigList);

                    break;

                case TWO_PART_ONE:

                    setTwoPartOne(menuConfigList);

                    break;

                case ONE_PART_TWO:

                    setOnePartTwo(menuConfigList);

                    break;

                default:

                    setThreePart(menuConfigList);

                    break;

            }

        }

    }

    public void setOnItemClickListener(OnHomeMenuItemClickListener listener) {

        mListener = listener;

    }

    /**
     * All row types send their clicks through here, and the null check drops clicks made before a
     * listener is set.
     */
    private void onItemMenuClicked(View view ,MenuModel menuModel) {

        if(mListener != null) {

            mListener.onItemClick(view ,menuModel);

        }

    }

    /**
     * Adds the config's first menu as one large view straight into the container, with no row
     * layout around it; a null or empty list adds nothing. The loop stops after one item, so only
     * the first menu's link can set the QUEUE or APPOINTMENT flags in KYC, and only one-part rows
     * set those flags at all.
     */
    private void setOnePart(MenuConfigModel menuConfig) {
        if(menuConfig.getMenuModelList() !=null
                &&menuConfig.getMenuModelList().size() > 0) {
            for (MenuModel menuModel : menuConfig.getMenuModelList()) {
                // Copies this menu's verify and login requirements into KYC's static queue
                // settings; if several one-part rows link QUEUE, the last one built wins.
                if(menuModel.getLinks().equals("QUEUE")) {
                    KYC.setQueueRequireVerify(menuModel.isRequireVerify());
                    KYC.setQueueRequireLogin(menuModel.isRequiredLogin());
                }
                if(menuModel.getLinks().equals("APPOINTMENT")) {
                    KYC.setAppointmentRequireVerify(menuModel.isRequireVerify());
                    KYC.setAppointmentRequireLogin(menuModel.isRequiredLogin());
                }
                HomeMenuLarge largeMenuView = new HomeMenuLarge(mActivity ,menuModel);

                mContainer.addView(largeMenuView);

                mMenuViews.add(largeMenuView);

                // The callback forwards the view and model that the menu view reports, which are
                // its parameters, not the loop variable.
                largeMenuView.setOnMenuClickListener(new HomeMenuView.OnMenuClickListener() {

                    @Override
                    public void onItemClick(HomeMenuView view ,MenuModel menuModel) {

                        onItemMenuClicked(view ,menuModel);

                    }

                });
                largeMenuView.setShowName(menuModel.isShowName(),menuModel.getMenuNameBackgroundColor());

                // A one-part row shows only its first menu
                break;
            }

        }

    }

    /**
     * Builds a two-item row split one third, then two thirds. The horizontal layout has a fixed
     * weight sum of 3, the first view gets weight 1 and the second weight 2. Items after the
     * second are ignored. A single item still takes only one third, and the rest of the row stays
     * empty because the sum stays 3.
     */
    private void setOnePartTwo(MenuConfigModel menuConfig) {

        if(menuConfig.getMenuModelList() !=null
          &&menuConfig.getMenuModelList().size() > 0) {

            LinearLayout layout = new LinearLayout(mActivity);

            layout.setOrientation(LinearLayout.HORIZONTAL);

            layout.setWeightSum(3.0f);
            mContainer.addView(layout);

            layout.setLayoutParams(new LinearLayout.LayoutParams(
                     LinearLayout.LayoutParams.MATCH_PARENT
                    ,LinearLayout.LayoutParams.WRAP_CONTENT));

            int i = 0;

            for (MenuModel menuModel : menuConfig.getMenuModelList()) {

                HomeMenuSmall homeMenuView = new HomeMenuSmall(mActivity ,menuModel);

                layout.addView(homeMenuView);

                // The cast holds because adding the view to a LinearLayout first gives it
                // LinearLayout params; that is why addView comes before this line.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeMenuView.getLayoutParams();

                // Zero width lets the weights share out the row: on a 300-pixel row with no
                // margin, weights 1 and 2 give 100 and 200 pixels.
                layoutParams.width = 0;

                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                // i is only 0 or 1 here, because the loop returns after the second item, so the
                // first view gets weight 1 and the second gets weight 2.
                layoutParams.weight = i % 2 == 0 ? 1 : 2;

                // Spacing goes only between views, never before the first one.
                layoutParams.leftMargin = i > 0 ? homeMenuView.getSpaceMargin() : 0;

                homeMenuView.setLayoutParams(layoutParams);

                homeMenuView.setOnMenuClickListener(new HomeMenuView.OnMenuClickListener() {

                    @Override
                    public void onItemClick(HomeMenuView view ,MenuModel menuModel) {

                        onItemMenuClicked(view ,menuModel);

                    }

                });

                homeMenuView.setShowName(menuModel.isShowName(),menuModel.getMenuNameBackgroundColor());

                mMenuViews.add(homeMenuView);

                i++;

                if(i >= 2) {
                    return;
                }

            }

        }

    }

    /**
     * The reverse of setOnePartTwo: the first view takes two thirds of the row and the second one
     * third, with the same two-item cap.
     */
    private void setTwoPartOne(MenuConfigModel menuConfig) {

        if(menuConfig.getMenuModelList() !=null
          &&menuConfig.getMenuModelList().size() > 0) {

            LinearLayout layout = new LinearLayout(mActivity);

            layout.setOrientation(LinearLayout.HORIZONTAL);

            layout.setWeightSum(3.0f);
            mContainer.addView(layout);

            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    ,LinearLayout.LayoutParams.WRAP_CONTENT));

            int i = 0;

            for (MenuModel menuModel : menuConfig.getMenuModelList()) {

                HomeMenuSmall homeMenuView = new HomeMenuSmall(mActivity ,menuModel);
                // Only this row shape clears each view's queue display as the view is created; the
                // other shapes leave it until setQueue is called.
                homeMenuView.setNoQueue();
                layout.addView(homeMenuView);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeMenuView.getLayoutParams();

                layoutParams.width = 0;

                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                layoutParams.weight = i % 2 == 0 ? 2 : 1;

                layoutParams.leftMargin = i > 0 ? homeMenuView.getSpaceMargin() : 0;

                homeMenuView.setLayoutParams(layoutParams);

                homeMenuView.setOnMenuClickListener(new HomeMenuView.OnMenuClickListener() {

                    @Override
                    public void onItemClick(HomeMenuView view ,MenuModel menuModel) {

                        onItemMenuClicked(view ,menuModel);

                    }

                });

                homeMenuView.setShowName(menuModel.isShowName(),menuModel.getMenuNameBackgroundColor());

                mMenuViews.add(homeMenuView);

                i++;

                if(i >= 2) {
                    return;
                }

            }

        }

    }

    /**
     * Builds the default row of up to three equal-width views, each with weight 1 of a sum of 3,
     * so with fewer items the unused thirds stay empty. Only this row shape reads the REFILL link
     * into KYC, and it checks each item it visits, up to three.
     */
    private void setThreePart(MenuConfigModel menuConfig) {

        if(menuConfig.getMenuModelList() !=null
         &&menuConfig.getMenuModelList().size() > 0) {

            LinearLayout layout = new LinearLayout(mActivity);

            layout.setOrientation(LinearLayout.HORIZONTAL);

            layout.setWeightSum(3.0f);
            mContainer.addView(layout);

            layout.setLayoutParams(new LinearLayout.LayoutParams(
                     LinearLayout.LayoutParams.MATCH_PARENT
                    ,LinearLayout.LayoutParams.WRAP_CONTENT));

            int i = 0;

            for (MenuModel menuModel : menuConfig.getMenuModelList()) {
                if(menuModel.getLinks().equals("REFILL")) {
                    KYC.setDrugRefillRequireVerify(menuModel.isRequireVerify());
                    KYC.setDrugRefillRequireLogin(menuModel.isRequiredLogin());
                }
                HomeMenuSmall homeMenuView = new HomeMenuSmall(mActivity ,menuModel);

                layout.addView(homeMenuView);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeMenuView.getLayoutParams();

                layoutParams.width = 0;

                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                layoutParams.weight = 1;

                layoutParams.leftMargin = i > 0 ? homeMenuView.getSpaceMargin() : 0;

                homeMenuView.setLayoutParams(layoutParams);

                homeMenuView.setOnMenuClickListener(new HomeMenuView.OnMenuClickListener() {

                    @Override
                    public void onItemClick(HomeMenuView view ,MenuModel menuModel) {

                        onItemMenuClicked(view ,menuModel);

                    }

                });

                mMenuViews.add(homeMenuView);

                homeMenuView.setShowName(menuModel.isShowName(),menuModel.getMenuNameBackgroundColor());

                i++;

                // Caps the row at three views; later items in the config are neither shown nor
                // checked for REFILL.
                if(i >= 3) {
                    return;
                }

            }

        }

    }

    /**
     * Sends the last appointment to every menu view in every row. A null model switches each view
     * to its no-appointment state instead. With no views built, the call does nothing.
     */
    public void setAppointment(LastAppointmentModel model) {

        if(mMenuViews != null && mMenuViews.size() > 0) {

            for (HomeMenuView menuView : mMenuViews) {

                if(model != null) {

                    menuView.setAppointment(model);

                }else{

                    menuView.setNoAppointment();

                }

            }

        }

    }

    /**
     * Queue broadcast in the same way: a model goes to every view through setQueue, and null goes
     * through setNoQueue. This also reaches the two-part-one views that were already cleared when
     * they were created.
     */
    public void setQueue(LastQueueModel model) {

        if(mMenuViews != null && mMenuViews.size() > 0) {

            for (HomeMenuView menuView : mMenuViews) {

                if(model != null) {

                    menuView.setQueue(model);

                }else{

                    menuView.setNoQueue();

                }

            }

        }

    }

    /**
     * Passes the same enabled flag to every menu view; the presenter does not keep the flag
     * itself.
     */
    public void setAppointmentEnabled(boolean isEnabled) {

        if(mMenuViews != null && mMenuViews.size() > 0) {

            for (HomeMenuView menuView : mMenuViews) {

                menuView.setAppointmentEnabled(isEnabled);

            }

        }

    }

}
