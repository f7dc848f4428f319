/*
 * Edits or creates a shipping address and posts it to the server. When the intent carries an
 * Address, its fields fill the form and the stored region names pick the starting province, city
 * and area; otherwise the form starts empty with a placeholder province. The region tree comes
 * from a shared session cache, which is filled once from a raw JSON resource. Choosing a province
 * or city reloads that tree and refills the spinners below it. The skip counters and selected
 * indexes are shared by both spinner listeners, so the order of setup in onCreate matters.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Address;
import com.lansator.sportsapp.model.ShoppingArea;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoodsEditAddressActivity extends AbstractActivity {
    /**
     * Name, mobile and street are trimmed and must be non-empty on submit; the postcode may be
     * blank.
     */
    private EditText nameEdit; // 姓名
    private EditText phoneEdit; // 电话
    private EditText postcodeEdit; // 邮编
    private Spinner provinceSpinner; // 省
    private Spinner citySpinner;// 市
    private Spinner areaSpinner;// 地区
    private EditText addressEdit; // 详细地址
    private Button submitButton; // 提交
    /**
     * provinceList, cityList and areaList are the backing lists of the three adapters, so they are
     * cleared and refilled in place and never replaced.
     */
    private List<ShoppingArea> provinceList;
    private ArrayAdapter<ShoppingArea> provinceAdapter;
    private List<ShoppingArea> cityList;
    private ArrayAdapter<ShoppingArea> cityAdapter;
    private List<ShoppingArea> areaList;
    private ArrayAdapter<ShoppingArea> areaAdapter;
    /**
     * Null in add mode; submitAddress then creates one and keeps it, so later attempts update the
     * same object.
     */
    private Address address;
    /**
     * Set to 1 only when an Address arrived in the intent. It picks the update URL over the add
     * URL and turns off the spinner-position shift in refreshRegionSpinners.
     */
    private int editMode; // 0:添加地址;1:编辑地址
    /**
     * The working copy of the province tree, recopied from the session cache on each loadRegions
     * call. In add mode the province placeholder is inserted at index 0 only briefly, so its
     * indexes trail the province spinner's positions by one.
     */
    private List<ShoppingArea> regionList;
    /**
     * These double as placeholder labels and, once an Address is read, as the stored province,
     * city and area names to match against region names.
     */
    String defaultProvince = "请选择省份";
    String defaultCity = "请选择城市";
    String defaultArea = "请选择地区";
    /**
     * Hold spinner positions, with -1 meaning nothing chosen. provinceIndex is turned into a
     * regionList index in the city step and is used in that form afterwards.
     */
    int provinceIndex = -1;
    int cityIndex = -1;
    int areaIndex = -1;
    /**
     * Once true it stays true, so the name-matching branch of refreshRegionSpinners runs only
     * until the first handled user selection.
     */
    private boolean userSelected = false;
    /**
     * One instance listens on the province spinner (-3) and one on the city spinner (-4). The type
     * is passed to loadRegions as the level whose child spinner must be refilled. The area spinner
     * has no listener, and its choice is read only on submit.
     */
    private class RegionSelectedListener implements AdapterView.OnItemSelectedListener {

        private int spinnerType; // -3:省;-4:市

        public RegionSelectedListener(int sType) {
            spinnerType = sType;
        }

        /**
         * initDone and pendingSkips belong to the activity, so the skip is one callback in total
         * across both spinners, not one per spinner.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // 跳过初始化时触发的选择事件
            if (initDone < pendingSkips) {
                initDone += 1;
                return;
            }
            switch (this.spinnerType) {
                case -3: // provinceSpinner
                    provinceIndex = pos;
                    break;
                case -4: // citySpinner
                    cityIndex = pos;
                    break;
                default:
                    break;
            }
            // Set before loading so refreshRegionSpinners takes the index-driven branch instead of
            // re-matching the stored names.
            userSelected = true;
            loadRegions(this.spinnerType);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    } // OnItemSelectedListener class end

    /**
     * Refills the spinners for one level: -2 fills provinces, -3 fills cities for provinceIndex,
     * and -4 fills areas for provinceIndex and cityIndex. In edit mode, before any user choice, it
     * instead finds all three indexes by name and fills every spinner at once.
     */
    private void refreshRegionSpinners(int spinnerType) {
        List<ShoppingArea> regionList0 = null;
        if (address == null
                || AbStrUtil.isEmpty(address.getFSHIPPINGREGION())
                || userSelected == true) {
            switch (spinnerType) {
                // The placeholder is added only when no province has been chosen, so the first
                // province load shows the prompt as position 0.
                case -2:
                    if (provinceIndex == -1)
                        regionList.add(0, new ShoppingArea(provinceIndex,
                                provinceIndex, defaultProvince));
                    break;
                default:
                    break;
            }
            switch (spinnerType) {
                case -2:
                    provinceList.clear();
                    provinceList.addAll(regionList);
                    provinceAdapter.notifyDataSetChanged();
                    if (provinceIndex != -1) {
                        // Setting this to 1 matches the pendingSkips value of 1 assigned at the
                        // end of onCreate, so no selection callback is skipped on this path.
                        initDone = 1;
                        provinceSpinner.setSelection(provinceIndex);
                    } else {
                        provinceSpinner.setSelection(0);
                        // The placeholder stays in provinceList but is removed from regionList,
                        // which creates the one-position shift undone in the -3 case.
                        regionList.remove(0);
                        provinceAdapter.notifyDataSetChanged();
                    }
                    break;
                case -3:
                    cityList.clear();
                    // Converts the spinner position into a regionList index by undoing the
                    // placeholder shift, but only in add mode. For example, position 1 becomes
                    // index 0 and position 3 becomes index 2.
                    if (editMode == 0 && provinceIndex > 0)
                        --provinceIndex;
                    cityList.addAll(regionList.get(provinceIndex)
                            .getSonRegionList());
                    cityAdapter.notifyDataSetChanged();
                    if (cityIndex != -1) {
                        citySpinner.setSelection(cityIndex);
                    } else {
                        citySpinner.setSelection(0);
                    }
                    // Changing province resets the areas to a single prompt entry. submitAddress
                    // treats a one-entry area list as "use the city's id".
                    areaList.clear();
                    areaList.add(new ShoppingArea(-4,
                            -1, "请选择区"));
                    areaAdapter.notifyDataSetChanged();
                    // Keeping the same city position fires no selection event, so load its areas
                    // here.
                    if (cityIndex != -1 && cityIndex < cityList.size()) {
                        refreshRegionSpinners(-4);
                    }
                    break;
                case -4:
                    areaList.clear();
                    // Relies on provinceIndex already being a regionList index from the -3 step
                    // and on cityIndex being within that province's cities.
                    areaList.addAll(regionList.get(provinceIndex)
                            .getSonRegionList().get(cityIndex).getSonRegionList());
                    areaAdapter.notifyDataSetChanged();
                    if (areaIndex != -1) {
                        areaSpinner.setSelection(areaIndex);
                    } else {
                        areaSpinner.setSelection(0);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Each lookup keeps its previous index when no name matches, so this path depends on
            // the stored province, city and area names all being found.
            for (int i = 0; i < regionList.size(); i++) {
                if (regionList.get(i).getFREGIONNAME()
                        .equals(defaultProvince)) {
                    provinceIndex = i;
                    break;
                }
            }
            regionList0 = regionList.get(provinceIndex)
                    .getSonRegionList();
            for (int i = 0; i < regionList0.size(); i++) {
                if (regionList0.get(i).getFREGIONNAME().equals(defaultCity)) {
                    cityIndex = i;
                    break;
                }
            }
            for (int i = 0; i < regionList0.get(cityIndex).getSonRegionList()
                    .size(); i++) {
                if (regionList0.get(cityIndex).getSonRegionList().get(i)
                        .getFREGIONNAME().equals(defaultArea)) {
                    areaIndex = i;
                    break;
                }
            }
            provinceList.clear();
            provinceList.addAll(regionList);
            provinceAdapter.notifyDataSetChanged();
            provinceSpinner.setSelection(provinceIndex);
            cityList.clear();
            cityList.addAll(regionList0);
            cityAdapter.notifyDataSetChanged();
            citySpinner.setSelection(cityIndex);
            areaList.clear();
            areaList.addAll(regionList0.get(cityIndex).getSonRegionList());
            areaAdapter.notifyDataSetChanged();
            areaSpinner.setSelection(areaIndex);
        }
    }

    /**
     * Every call recopies the cached tree into regionList, so edits made during a refresh do not
     * build up. Only an empty or null cache reads the raw JSON resource, whose list becomes
     * regionList and is also appended to the cache. An IOException is only printed, and the
     * spinners stay unfilled.
     */
    private void loadRegions(final int spinnerType) {
        if (UserSession.regionCache != null
                && UserSession.regionCache.size() != 0) {
            if (regionList != null) {
                regionList.clear();
            }
            regionList.addAll(UserSession.regionCache);
            refreshRegionSpinners(spinnerType);
        } else {
            try {
                regionList = AppHelper.readJsonList(this, R.raw.address,
                        ShoppingArea.class);
                UserSession.regionCache.addAll(regionList);
                refreshRegionSpinners(spinnerType);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Binds the form views and routes the submit button to submitAddress. It must run before
     * showInvalidOperationAndExit, which uses these views.
     */
    private void initTitleBar() {
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        postcodeEdit = (EditText) findViewById(R.id.et_postcode);
        provinceSpinner = (Spinner) findViewById(R.id.sp_province);
        citySpinner = (Spinner) findViewById(R.id.sp_city);
        areaSpinner = (Spinner) findViewById(R.id.sp_area);
        addressEdit = (EditText) findViewById(R.id.et_address);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });

    }

    /**
     * Runs only when an Address was passed. It switches to edit mode and copies name, mobile,
     * postcode and street into the form.
     */
    private void registerMuteReceiver() {
        if (address != null) {
            editMode = 1;
            nameEdit.setText(address.getFNAME());
            phoneEdit.setText(address.getFMOBILE());
            postcodeEdit.setText(address.getFPOSTALCODE());
            addressEdit.setText(address.getFADDRESS());
        }
    }

    /**
     * Reads the Address from the "Address" bundle extra, splits its region into province, city and
     * area names, wires the three adapters, then loads the province level (-2). Without the bundle
     * (opened by the router) there is no address, as for a new one.
     */
    private void showInvalidOperationAndExit() {
        regionList = new ArrayList<ShoppingArea>();
        Bundle addressBundle = getIntent().getBundleExtra("Address");
        address = addressBundle == null ? null : (Address) addressBundle.getSerializable("Address");
        registerMuteReceiver();
        // 处理默认值

        if (address != null) {
            // Runs of one to three spaces become commas before splitting. For example, "P  C A"
            // gives "P,C,A" and then three names. Fewer parts leave the remaining placeholder
            // labels in place.
            String[] regionString = address.getFSHIPPINGREGION()
                    .replace("   ", ",").replace("  ", ",").replace(" ", ",")
                    .split(",");
            if (regionString.length > 0) {
                defaultProvince = regionString[0];
            }
            if (regionString.length > 1) {
                defaultCity = regionString[1];
            }
            if (regionString.length > 2) {
                defaultArea = regionString[2];
            }
        }
        provinceList = new ArrayList<ShoppingArea>();
        provinceAdapter = new ArrayAdapter<ShoppingArea>(
                GoodsEditAddressActivity.this,
                android.R.layout.simple_spinner_item, provinceList);
        provinceAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);

        cityList = new ArrayList<ShoppingArea>();
        cityAdapter = new ArrayAdapter<ShoppingArea>(GoodsEditAddressActivity.this,
                android.R.layout.simple_spinner_item, cityList);
        cityAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        areaList = new ArrayList<ShoppingArea>();
        areaAdapter = new ArrayAdapter<ShoppingArea>(GoodsEditAddressActivity.this,
                android.R.layout.simple_spinner_item, areaList);
        areaAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(areaAdapter);
        // 设置省份spinner:
        provinceSpinner
                .setOnItemSelectedListener(new RegionSelectedListener(-3));
        citySpinner.setOnItemSelectedListener(new RegionSelectedListener(-4));
        loadRegions(-2);
    }

    /**
     * Checks fields in order and stops at the first failure with a toast and, for text fields,
     * focus. Valid fields are written into address as it goes, so a failed attempt can leave
     * earlier fields already updated.
     */
    private void submitAddress() {
        if (address == null) {
            address = new Address();
        }

        if (nameEdit.getText().toString().trim().length() == 0) {
            ToastUtil.show(GoodsEditAddressActivity.this, R.string.ffoknoname,
                    Toast.LENGTH_SHORT);
            nameEdit.requestFocus();
            return;
        } else {
            address.setFNAME(nameEdit.getText().toString().trim());
        }
        if (phoneEdit.getText().toString().trim().length() == 0) {
            ToastUtil.show(GoodsEditAddressActivity.this,
                    R.string.ffoknomobilephone, Toast.LENGTH_SHORT);
            phoneEdit.requestFocus();
            return;
        } else if (!AppHelper.isValidCode(phoneEdit.getText().toString()
                .trim())) {
            ToastUtil.show(GoodsEditAddressActivity.this,
                    R.string.ffokerrormobilephone, Toast.LENGTH_SHORT);
            phoneEdit.requestFocus();
            return;
        } else {
            address.setFMOBILE(phoneEdit.getText().toString().trim());
        }

        // With no city selected, there is no region to store.
        ShoppingArea city = (ShoppingArea) citySpinner.getSelectedItem();
        if (city == null) {
            ToastUtil.show(GoodsEditAddressActivity.this,
                    R.string.ffoknocity, Toast.LENGTH_SHORT);
            return;
        }
        // Chooses the stored region id. A city with no child areas uses its own id. When the area
        // list has several entries, the selected area must have a non-negative id. A single-entry
        // list, whether the prompt or a city's only area, falls back to the city, which must have
        // a non-negative id.
        if (city.getSonRegionList().size() != 0) {
            ShoppingArea area = (ShoppingArea) areaSpinner.getSelectedItem();
            if (areaList.size() > 1 && area.getId() < 0) {
                ToastUtil.show(GoodsEditAddressActivity.this,
                        R.string.ffoknoarea, Toast.LENGTH_SHORT);
                return;
            }
            if (areaList.size() == 1) {
                if (city.getId() < 0) {
                    ToastUtil.show(GoodsEditAddressActivity.this,
                            R.string.ffoknocity, Toast.LENGTH_SHORT);
                    return;
                } else {
                    address.setFREGIONID(city.getId());
                }
            } else {
                address.setFREGIONID(area.getId());
            }
        } else {
            address.setFREGIONID(city.getId());
        }

        if (addressEdit.getText().toString().trim().length() == 0) {
            ToastUtil.show(GoodsEditAddressActivity.this,
                    R.string.ffoknoaddress, Toast.LENGTH_SHORT);
            addressEdit.requestFocus();
            return;
        } else {
            address.setFADDRESS(addressEdit.getText().toString().trim());
        }
        // A blank postcode is sent as "0".
        if (!postcodeEdit.getText().toString().trim().equals("")) {
            address.setFPOSTALCODE(postcodeEdit.getText().toString().trim());
        } else {
            address.setFPOSTALCODE("0");
        }

        address.setFMEMBERID(UserSession.getMemberId());
        String apiUrl = ApiUrls.AppAddressAddAddressUrl;
        // Only an Address that came in through the intent is sent to the update endpoint; a new
        // one is always added.
        if (editMode == 1) {
            apiUrl = ApiUrls.AppAddressUpdateAddressUrl;
        }
        AbRequestParams params = new AbRequestParams();
        // The whole address goes as one JSON field, with app id, version string and device serial
        // sent beside it.
        params.put("addr", JsonHelper.toJson2(address));
        params.put("App", String.valueOf(AppConfig.appId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));
        httpUtil.post(apiUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToastUtil.showErrorToast(GoodsEditAddressActivity.this, error);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // 判断是不是成功
                if (!AbStrUtil.isEmpty(content)) {
                    ToastUtil.show(GoodsEditAddressActivity.this,
                            R.string.ffoksuccesstonewaddress,
                            Toast.LENGTH_SHORT);
                    Intent it = new Intent(getApplicationContext(),
                            GoodsShoppingAddressActivity.class);
                    setResult(GoodsShoppingAddressActivity.ADDRESS_RESULT_CODE, it);
                    finish();
                } else {
                    ToastUtil.show(GoodsEditAddressActivity.this,
                            R.string.ffokfailtonewaddress, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * The skip counter for the first selection callback. pendingSkips stays 0 until the end of
     * onCreate, and initDone counts the callbacks consumed.
     */
    private int pendingSkips = 0;
    private int initDone = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodseditaddress);
        // 设置页面的标题
        setTitle(R.string.title_goodseditaddress);
        initTitleBar();
        showInvalidOperationAndExit();
        // Assigned after all setup, so only a selection callback delivered after onCreate can be
        // skipped, and only one of them.
        pendingSkips = 1;
    }

}
