/*
 * Hosts a bottom tab bar whose radio buttons switch five page fragments inside one frame
 * container, hiding the old page and showing or adding the new one. On a fresh start it first asks
 * for storage, camera and coarse location permissions, and only once all are granted does it build
 * the pages, wire the tab listener and ask the server for a newer version. A newer version
 * produces a dialog whose update button starts an APK download with a progress dialog. When the
 * system recreates the activity, pages are looked up again by tag and the selected index comes
 * back from the "TAG" key written in onSaveInstanceState. The fields currentTab and
 * currentFragment must stay in step, and the static instance serves as the Context for the update
 * request, dialog and download.
 */
package com.valrerel.tileshome;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Response;

import com.valrerel.tileshome.config.ActivityCollector;
import com.valrerel.tileshome.fragment.IndexFragment1;
import com.valrerel.tileshome.fragment.IndexFragment2;
import com.valrerel.tileshome.fragment.IndexFragment3;
import com.valrerel.tileshome.fragment.IndexFragment4;
import com.valrerel.tileshome.fragment.IndexFragment5;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.response.CheckNewVersionResponse;
import com.valrerel.tileshome.util.DownloadApkTask;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.fl_main_container)
    FrameLayout mFlMainContainer;  // 主Fragment容器
    @BindView(R.id.rb_tab_one)
    RadioButton mRbTabOne;
    @BindView(R.id.rb_tab_two)
    RadioButton mRbTabTwo;
    @BindView(R.id.rb_tab_three)
    RadioButton mRbTabThree;
    @BindView(R.id.rb_tab_four)
    RadioButton mRbTabFour;
    @BindView(R.id.rg_tab_container)
    RadioGroup mRgTabContainer;

    /**
     * Tags are indexed by currentTab (0 to 4), so their order must match fragment1 to fragment5;
     * switchFragment adds a page under tabTags[currentTab], and the restore path in onCreate looks
     * pages up by these same strings.
     */
    private String[] tabTags = {"IndexFragment1", "IndexFragment2", "IndexFragment3", "IndexFragment4", "IndexFragment5"};
    private IndexFragment1 fragment1;
    private IndexFragment2 fragment2;
    private IndexFragment3 fragment3;
    private IndexFragment4 fragment4;
    private IndexFragment5 fragment5;
    /**
     * The page now visible; switchFragment hides it before showing the target, so it must be set
     * before the first tab change.
     */
    private Fragment currentFragment;
    /**
     * Milliseconds of the last back press that showed the exit toast; starting at 0 makes the
     * first press always fall outside the two-second window.
     */
    private long lastBackPressTime = 0;
    /**
     * Index of the selected tab, written before switchFragment runs so the page is added under the
     * right tag, and saved under "TAG" for restoration.
     */
    private int currentTab;
    private List<String> permissionList;
    /**
     * Assigned only in requestPermissionsOrInit and cleared in onDestroy; it is the Context given
     * to ApiCallback, ProgressDialog and DownloadApkTask.
     */
    public static MainActivity instance;

    Intent intent;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed again in onDestroy, so the two calls stay paired over the
        // activity's life.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because MainActivity_ViewBinding looks the bound views up in
        // the window's view tree.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // A non-null bundle means the activity is being recreated and the fragment manager has
        // already reattached the earlier pages under their tags.
        if (savedInstanceState != null) {
            fragment1 = (IndexFragment1) fragmentManager.findFragmentByTag("IndexFragment1");
            fragment2 = (IndexFragment2) fragmentManager.findFragmentByTag("IndexFragment2");
            fragment3 = (IndexFragment3) fragmentManager.findFragmentByTag("IndexFragment3");
            fragment4 = (IndexFragment4) fragmentManager.findFragmentByTag("IndexFragment4");
            fragment5 = (IndexFragment5) fragmentManager.findFragmentByTag("IndexFragment5");

            //恢复时已存在的Fragment放入新事务，不存在的则新建
            if (fragment1 == null) {
                fragment1 = new IndexFragment1();
            } else {
                fragmentManager.beginTransaction().hide(fragment1);
            }

            if (fragment2 == null) {
                fragment2 = new IndexFragment2();
            } else {
                fragmentManager.beginTransaction().hide(fragment2);
            }

            if (fragment3 == null) {
                fragment3 = new IndexFragment3();
            } else {
                fragmentManager.beginTransaction().hide(fragment3);
            }

            if (fragment4 == null) {
                fragment4 = new IndexFragment4();
            } else {
                fragmentManager.beginTransaction().hide(fragment4);
            }

            if (fragment5 == null) {
                fragment5 = new IndexFragment5();
            } else {
                fragmentManager.beginTransaction().hide(fragment5);
            }

            //用数组来装fragment是为了拿到fragment下标
            Fragment[] fragments = new Fragment[]{fragment1, fragment2, fragment3, fragment4, fragment5};
            setupTabListener();
            // getInt returns 0 when the key is missing, which selects the first page.
            currentTab = savedInstanceState.getInt("TAG");
            currentFragment = fragments[currentTab];
        } else {
            requestPermissionsOrInit();
        }
    }

    /**
     * Fresh-start path: sets instance, then either asks for permissions and defers setup to
     * onRequestPermissionsResult, or sets up at once when nothing is missing.
     */
    private void requestPermissionsOrInit() {
        instance = this;
        collectMissingPermissions();

        if (!permissionList.isEmpty()) {
            // Request code 1 is the only code onRequestPermissionsResult reacts to.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            initFragments();
            setupTabListener();
            checkForUpdate();
        }
    }

    /**
     * 双击退出应用
     */
    @Override
    public void onBackPressed() {
        // Two-second window; for example a press at 10,000 ms stores that time, a press at 11,500
        // ms (difference 1,500) exits, while one at 12,500 ms (difference 2,500) shows the toast
        // again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) <= 2000) {
            finish();
            // After finishing, the whole process is ended, not just this activity.
            System.exit(0);
        } else {
            ToastUtils.showToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Rebuilds the list with only the permissions not yet granted, so an empty list means all
     * three are held.
     */
    private void collectMissingPermissions() {
        permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array shows an error toast and leaves the activity open with no
            // pages or tab listener set up.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    // A single denied permission is enough to show the message and close the
                    // activity before any setup.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast(this, "您必须同意所需权限才能使用本应用");
                        finish();
                        return;
                    }
                }
                initFragments();
                setupTabListener();
                checkForUpdate();

            } else {
                ToastUtils.showToast(this, "发生未知错误");
            }
        }
    }

    /**
     * 初始化各分页
     */
    private void initFragments() {
        fragment1 = new IndexFragment1();
        fragment2 = new IndexFragment2();
        fragment3 = new IndexFragment3();
        fragment4 = new IndexFragment4();
        fragment5 = new IndexFragment5();
        // Only the first page is added now; the others are added lazily by switchFragment the
        // first time their tab is chosen.
        fragmentManager.beginTransaction().add(R.id.fl_main_container, fragment1, fragment1.tag).commit();
        currentFragment = fragment1;
    }

    /**
     * 设置RadioGroup监听事件
     */
    private void setupTabListener() {
        mRgTabContainer.setOnCheckedChangeListener(tabCheckedListener);
    }

    /**
     * Maps the checked radio id to a tab index and its page, setting currentTab first so
     * switchFragment tags a newly added page correctly.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_tab_one:
                    currentTab = 0;
                    switchFragment(fragment1);
                    break;
                case R.id.rb_tab_two:
                    currentTab = 1;
                    switchFragment(fragment2);
                    break;
                case R.id.rb_tab_three:
                    currentTab = 2;
                    switchFragment(fragment3);
                    break;
                case R.id.rb_tab_four:
                    currentTab = 3;
                    switchFragment(fragment4);
                    break;
                case R.id.rb_tab_five:
                    currentTab = 4;
                    switchFragment(fragment5);
                    break;
            }
        }
    };

    //切换fragment
    private void switchFragment(Fragment targetFragment) {
        // Choosing the already visible page does nothing. A page not yet added is added under
        // tabTags[currentTab] while the current one is hidden; an added page is simply shown.
        // Pages are hidden rather than removed, so each keeps its state between switches.
        if (currentFragment != targetFragment) {
            if (!targetFragment.isAdded()) {
                fragmentManager.beginTransaction().hide(currentFragment).add(R.id.fl_main_container, targetFragment, tabTags[currentTab]).commit();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    /**
     * 版本更新检测
     */
    private void checkForUpdate() {
        PackageManager packageManager = getPackageManager();
        try {
            // Installed version code, later compared with the one the server reports.
            final int currentVersionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
            retrofit2.Call<ResultDto<CheckNewVersionResponse>> checkVersionCall = ApiClient.getMobileApi().checkNewVersion(0);
            checkVersionCall.enqueue(new ApiCallback<ResultDto<CheckNewVersionResponse>>(instance, null) {
                @Override
                public void onSuccess(retrofit2.Call<ResultDto<CheckNewVersionResponse>> call, Response<ResultDto<CheckNewVersionResponse>> response) {
                    ResultDto<CheckNewVersionResponse> resultDto = response.body();
                    // Only a result code of 200 is acted on; any other code shows nothing.
                    if (resultDto.getCode() == 200) {
                        CheckNewVersionResponse version = resultDto.getResult();
                        // The dialog appears only when the server's code is strictly greater; with
                        // 9 installed, a server value of 9 shows nothing and 10 shows the dialog.
                        if (currentVersionCode < version.versionCode) {
                            String versionNo = "检测到新版本" + version.versionName;
                            // The size is shown as received with an "M" appended.
                            String sizeStr = "新版本大小: " + version.size + "M";
                            String updateMsg = version.versionContent;
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                            View updateLog = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_app_update_log, null);
                            TextView tv_new_version_code = updateLog.findViewById(R.id.tv_new_version_code);
                            TextView tv_new_version_size = updateLog.findViewById(R.id.tv_new_version_size);
                            TextView tv_new_version_log = updateLog.findViewById(R.id.tv_new_version_log);

                            tv_new_version_code.setText(versionNo);
                            tv_new_version_size.setText(sizeStr);
                            // A null or empty change log hides its text view instead of showing a
                            // bare label.
                            if (updateMsg != null && !updateMsg.equals("")) {
                                tv_new_version_log.setText("更新内容:" + updateMsg);
                            } else {
                                tv_new_version_log.setVisibility(View.GONE);
                            }
                            builder.setView(updateLog);
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String updateUrl = version.url;
                                    // The progress dialog cannot be cancelled and is handed to
                                    // DownloadApkTask along with the download URL.
                                    ProgressDialog pd = new ProgressDialog(instance);
                                    pd.setMessage("正在下载...");
                                    pd.setIndeterminate(true); //是否显示模糊不清的进度
                                    pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //样式：水平
                                    pd.setCancelable(false);
                                    new DownloadApkTask(instance, pd).execute(updateUrl);
                                }
                            });

                            // Not cancelable by default; only isForced equal to 0 makes it
                            // cancelable and adds the dismiss button, so any other value leaves
                            // update as the only choice.
                            builder.setCancelable(false);
                            if (version.isForced == 0) {  //非强制更新
                                builder.setCancelable(true);
                                builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        return;
                                    }
                                });
                            }
                            builder.create().show();
                        }
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selected index so onCreate can restore currentFragment after recreation.
        outState.putInt("TAG", currentTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Clears the static reference only when it still points here, so destroying an older
        // instance cannot wipe a newer one.
        if (instance == this) instance = null;
    }

    /**
     * Closes this activity; the View argument is not used.
     */
    public void back(View view) {
        finish();
    }
}
