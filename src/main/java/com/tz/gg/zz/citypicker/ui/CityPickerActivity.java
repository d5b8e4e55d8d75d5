/*
 * Runs a full-screen city picker. onCreate sets the layout and then calls init, which reads the
 * options from the launching intent, styles the title bar, loads the city list and side-bar
 * letters from a PageStore database, and builds a list header holding the GPS city plus history
 * and hot cities as button grids. Header buttons, the GPS row and search suggestions all end in
 * selectCity, which records the pick, posts the City on the default EventBus, returns it as the
 * activity result and finishes. init registers on the EventBus so whenLocationSucc can fill the
 * GPS row later, and onDestroy posts a close event and unregisters. allCities backs the list
 * adapter, the search adapter and the side-bar lookup.
 */
package com.tz.gg.zz.citypicker.ui;

import app.security.crypto.Base64Decryptor;
import com.common.text.util.format.TextHelper;
import com.data.sqlite.SqlDatabase;
import com.tz.gg.zz.citypicker.R;
import com.tz.gg.zz.citypicker.adapter.CityListAdapter;
import com.tz.gg.zz.citypicker.adapter.CitySearchAdapter;
import com.tz.gg.zz.citypicker.model.City;
import com.tz.gg.zz.citypicker.model.CityPickerCloseEvent;
import com.tz.gg.zz.citypicker.model.LocationSuccessEvent;
import app.data.store.PageStore;
import com.tz.gg.zz.citypicker.util.DensityUtils;
import com.tz.gg.zz.citypicker.util.DrawableUtils;
import com.tz.gg.zz.citypicker.util.ScreenUtils;
import app.data.callback.Row;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.bean.Options;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.security.crypto.StringDecoder;
import com.tz.gg.zz.citypicker.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends BaseActivity
        implements View.OnClickListener, Row, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    // width of a city button in the header grids
    public int buttonWidth;

    public View titleRoot;
    public ImageButton backButton;
    public AutoCompleteTextView searchText;
    public ImageButton clearButton;

    public RefreshRecyclerView cityRecycler;
    public WaveSideBar sideBar;

    // header of the city list: gps location, history and hot cities
    public View headerView;
    public FrameLayout gpsLayout;
    public TextView gpsTextView;
    public TextView gpsLocationText;
    public TextView historyTitle;
    public GridLayout historyGroup;
    public TextView hotTitle;
    public GridLayout hotGroup;

    /**
     * Read once in init. It becomes the list adapter's items, is the source of CitySearchAdapter,
     * and is scanned in order by onSelectIndexItem when a letter is not yet cached.
     */
    public List<City> allCities;
    /**
     * Side-bar entries: one fixed leading entry, then one entry per database row in query order.
     */
    public List<String> indexLetters;
    /**
     * Cache of index letter to its first position in the city list.
     */
    public HashMap<String, Integer> letterPositions;

    public Options options;
    /**
     * Copied from options.gpsEnabled. When false, updateGpsLocation hides the GPS text and ignores
     * any located city.
     */
    public boolean showGps;
    public CityListAdapter cityAdapter;
    /**
     * Holds the history cities read in init and shown in historyGroup; hotCityList holds the
     * cities for hotGroup.
     */
    public List<City> hotCities;
    public List<City> hotCityList;
    /**
     * City codes from options. When null or empty, a default query fills hotCityList instead;
     * otherwise at most 12 placeholders are built for them.
     */
    public String[] filterCodes;
    /**
     * Taken from options.historyCount, clamped to 12 in init, and passed as the history query's
     * argument.
     */
    public int hotCount;
    /**
     * The city last accepted by updateGpsLocation; it starts null and is what a tap on the GPS row
     * selects.
     */
    public City locationCity;

    /**
     * Opened in init with options.databaseName. It serves every query here and selectCity's
     * history write.
     */
    public PageStore pageStore;
    public CitySearchAdapter searchAdapter;


    /**
     * Must run after setContentView, since it looks up views in the layout. The header widgets are
     * built only while headerView is null; otherwise the existing header is registered with the
     * adapter again.
     */
    public void init() {
        Intent intent = getIntent();
        // The key comes from Base64Decryptor. A missing extra yields null, which falls back to
        // defaults built from the application context.
        options = intent.getParcelableExtra(Base64Decryptor.decryptBase64(new byte[]{}, 80));
        if (options == null) {
            options = new Options(getApplicationContext());
        }
        // Set even on parceled options, because the DrawableUtils calls below read
        // options.context.
        options.context = getApplicationContext();
        showGps = options.gpsEnabled;
        locationCity = null;
        filterCodes = options.hotCityCodes;
        hotCount = options.historyCount;

        // views
        titleRoot = findViewById(R.id.title_root_rl);
        backButton = (ImageButton) findViewById(R.id.title_back_ib);
        clearButton = (ImageButton) findViewById(R.id.title_searchclear_ib);
        cityRecycler = (RefreshRecyclerView) findViewById(R.id.c_p_content_rrv);
        sideBar = (WaveSideBar) findViewById(R.id.c_p_content_wsb);
        searchText = (AutoCompleteTextView) findViewById(R.id.title_txt_et);

        // listeners
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchText.addTextChangedListener(this);

        // config
        titleRoot.setBackgroundDrawable(DrawableUtils.getDrawable(options.context, options.titleBackground));
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, options.searchTextSize);
        searchText.setTextColor(options.searchTextColor);
        searchText.setBackgroundDrawable(DrawableUtils.getDrawable(options.context, options.searchBackground));
        backButton.setImageDrawable(DrawableUtils.getDrawable(options.context, options.backIcon));
        sideBar.setTextColor(options.indexTextColor);
        sideBar.setTextSize(options.indexTextSize);

        // translucent status bar: extend the title bar below it
        if (options.translucentStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Context appContext = getApplicationContext();
            // the status bar height is looked up once by reflection and then cached
            if (ScreenUtils.statusBarHeight <= 0) {
                try {
                    Class<?> dimenClass = Class.forName(StringDecoder.decode(new byte[]{}, 50));
                    Object dimen = dimenClass.newInstance();
                    // Reads a field, named by a StringDecoder string, from an instance of the
                    // class found by name. Its value is parsed as a resource id whose pixel size
                    // becomes the status bar height.
                    int resId = Integer.parseInt(dimenClass.getField(StringDecoder.decode(new byte[]{}, 95)).get(dimen).toString());
                    ScreenUtils.statusBarHeight = appContext.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = ScreenUtils.statusBarHeight;
            int titleHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            // The bar's height becomes status bar plus title bar, and its top padding grows by the
            // status bar height so the content sits below the translucent bar. Example: a 24 px
            // status bar and a 48 px title give a 72 px bar with 24 px more padding.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + titleHeight);
            titleRoot.setPadding(0, titleRoot.getPaddingTop() + statusBarHeight, 0, 0);
            titleRoot.setLayoutParams(lp);
        }

        // Registering here lets whenLocationSucc receive LocationSuccessEvent posts for as long as
        // the activity lives; onDestroy unregisters.
        EventBus.getDefault().register(this);

        pageStore = new PageStore(getApplicationContext(), options.databaseName);
        SqlDatabase database = pageStore.getDatabase();
        String sql = StringDecoder.decode(new byte[]{}, 7);
        // The statement text comes from StringDecoder. PageStore.readCities turns the rows into
        // City objects, and the cursor is closed right after.
        Cursor cursor = database.query(sql);
        allCities = pageStore.readCities(cursor);
        cursor.close();
        // index letters for the side bar, led by a fixed first entry
        cursor = pageStore.getDatabase().query(Base64Decryptor.decryptBase64(new byte[]{}, 144));
        // The capacity is the row count plus one for the fixed leading entry added next.
        List<String> indexLetters = new ArrayList<>(cursor.getCount() + 1);
        indexLetters.add(Base64Decryptor.decryptBase64(new byte[]{}, 166));
        while (cursor.moveToNext()) {
            String indexLetter = cursor.getString(cursor.
                    getColumnIndex(StringDecoder.decode(new byte[]{}, 239)));
            indexLetters.add(indexLetter);
        }
        cursor.close();
        this.indexLetters = indexLetters;
        cityAdapter = new CityListAdapter(
                getApplicationContext(),
                options.indexTextColor);
        cityRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityRecycler.setAdapter(cityAdapter);
        RefreshRecyclerView listView = cityRecycler;
        View headerView = this.headerView;
        // Both paths end with the local headerView pointing at the same inflated view, which is
        // what gets registered with the adapter below.
        if (headerView == null) {
            this.headerView = LayoutInflater.from(this).inflate(
                    R.layout.city_picker_header, listView.getRecyclerView(), false);
            gpsTextView = (TextView) this.headerView.findViewById(
                    R.id.c_p_header_gps_tv);
            gpsLayout =
                    (FrameLayout) this.headerView.findViewById(R.id.ll_gps_location);
            gpsLocationText =
                    (TextView) this.headerView.findViewById(R.id.gps_location_select);
            historyTitle = (TextView) this.headerView.findViewById(
                    R.id.c_p_header_historytitle_tv);
            historyGroup = (GridLayout) this.headerView.findViewById(
                    R.id.c_p_header_historygroup_gl);
            hotTitle = (TextView) this.headerView.findViewById(
                    R.id.c_p_header_hottitle_tv);
            hotGroup = (GridLayout) this.headerView.findViewById(
                    R.id.c_p_header_hotgroup_gl);
            Context applicationContext = getApplicationContext();
            // Screen width is also a static cache in ScreenUtils. It is filled from the default
            // display on first use and reused afterwards.
            int screenWidth = ScreenUtils.screenWidth;
            if (screenWidth <= 0) {
                WindowManager wm = (WindowManager) applicationContext.getSystemService(Base64Decryptor.decryptBase64(new byte[]{}, 97));
                screenWidth = wm.getDefaultDisplay().getWidth();
                ScreenUtils.screenWidth = screenWidth;
            }
            // Each column gets an equal share of the grid's inner width, minus 10 dp for the right
            // margin createHotButton adds. Example: a 1080 px screen, 30 px padding on each side
            // and 3 columns give 340 px; at density 3.0, 10 dp is 30 px, so buttons are 310 px.
            // This must happen before any createHotButton call.
            int w = (screenWidth - historyGroup.getPaddingRight() - historyGroup.getPaddingLeft()) / historyGroup.getColumnCount();
            buttonWidth = w - DensityUtils.dp2px(this, 10);
            // locationCity was just set to null, so the header starts with the loading text until
            // whenLocationSucc supplies a city.
            updateGpsLocation(locationCity);
            // at most 12 history cities
            int maxHotCount;
            // Example: a historyCount of 20 becomes 12, and 5 stays 5.
            if (hotCount > 12) {
                maxHotCount = 12;
            } else {
                maxHotCount = hotCount;
            }
            hotCount = maxHotCount;
            PageStore ps = pageStore;
            database = ps.getDatabase();
            String sqlHistory = Base64Decryptor.decryptBase64(new byte[]{}, 186);
            // The limit is bound as a string query argument, built by TextHelper.concat with an
            // empty string.
            String whereReference = TextHelper.concat(maxHotCount, "");
            cursor = database.query(sqlHistory, whereReference);
            List<City> historyCities = ps.readCities(cursor);
            cursor.close();
            this.hotCities = historyCities;
            // With no history rows, the title and grid are hidden. Otherwise the grid is emptied
            // first so buttons are not added twice.
            if (hotCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                historyGroup.removeAllViews();
                Button hotCityButton;
                City hotCity;
                for (int i = 0; i < hotCities.size(); i++) {
                    hotCity = hotCities.get(i);
                    hotCityButton = createHotButton();
                    hotCityButton.setText(hotCity.name);
                    hotCityButton.setOnClickListener(this);
                    // The City rides on the button's tag, and all header buttons share the id
                    // header_city_button. onClick uses that id to recognise them and the tag to
                    // recover the city.
                    hotCityButton.setTag(hotCity);
                    hotCityButton.setId(R.id.header_city_button);
                    historyGroup.addView(hotCityButton);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }
            // hot cities: the configured codes, or a default list of 12
            if (filterCodes == null || filterCodes.length == 0) {
                // The default query gets the limit 12 as a string argument.
                cursor = pageStore.getDatabase().query(
                        Base64Decryptor.decryptBase64(new byte[]{}, 137), "12");
                hotCityList = pageStore.readCities(cursor);
                cursor.close();
            } else {
                PageStore loa = pageStore;
                int codeLen = filterCodes.length;
                // The placeholder count is capped at 12 codes.
                if (codeLen > 12) {
                    codeLen = 12;
                }
                // one placeholder per code
                StringBuffer codeEq = new StringBuffer();

                // The same Base64Decryptor fragment is appended once per code. substring(1) then
                // drops the first character of the joined text before it follows the StringDecoder
                // prefix.
                for (int i = 0; i < codeLen; i++) {
                    codeEq.append(Base64Decryptor.decryptBase64(new byte[]{}, 74));
                }
                StringBuilder sqlCodeArounds = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 67)).append(codeEq.substring(1, codeEq.length()));
                database = loa.getDatabase();
                // The finished statement comes from TextHelper.appendDecoded applied to the
                // builder, and filterCodes is passed as the query arguments.
                String sqlCodeAround = TextHelper.appendDecoded(new byte[]{}, 143, sqlCodeArounds);
                cursor = database.query(sqlCodeAround,
                        filterCodes);
                this.hotCityList = loa.readCities(cursor);
                cursor.close();
            }

            // A null or empty result hides the hot title and grid; otherwise each hot city gets a
            // button built the same way as the history buttons.
            if (hotCityList != null && !hotCityList.isEmpty()) {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                // 重点添加热门城市
                hotGroup.removeAllViews();
                Button hotCityButton;
                City hotCity;
                for (int i = 0; i < hotCityList.size(); i++) {
                    hotCity = hotCityList.get(i);
                    hotCityButton = createHotButton();
                    hotCityButton.setText(hotCity.name);
                    hotCityButton.setOnClickListener(this);
                    hotCityButton.setTag(hotCity);
                    hotCityButton.setId(R.id.header_city_button);
                    hotGroup.addView(hotCityButton);
                }
            } else {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            }

            headerView = this.headerView;
        }
        // header view types start at 10000
        if (listView.getAdapter() != null) {
            SimpleBaseAdapter headerAdapter = listView.getAdapter();
            headerAdapter.headerViews.put(headerAdapter.getHeaderCount() + 10000, headerView);
        }

        cityRecycler.setOnItemClickListener(this);
        // Pull to refresh is disabled on this list.
        cityRecycler.refreshLayout.setEnabled(false);
        SimpleBaseAdapter adapter = cityAdapter;
        // A null allCities becomes an empty list for the list adapter; the search adapter below
        // still receives allCities as it is.
        adapter.items = allCities == null ? new ArrayList<>(0) : allCities;
        cityAdapter.notifyDataSetChanged();
        // Starts empty and is filled one letter at a time by onSelectIndexItem.
        letterPositions = new HashMap<String, Integer>(indexLetters.size());
        sideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));
        sideBar.setOnSelectIndexItemListener(this);

        // The search adapter shares allCities and pageStore, and picking a suggestion goes through
        // onItemClick.
        searchAdapter = new CitySearchAdapter(
                getApplicationContext(), allCities, pageStore);
        searchText.setAdapter(searchAdapter);
        searchText.setOnItemClickListener(this);
    }


    /**
     * Builds one header city button for a GridLayout: buttonWidth wide, 42 dp tall, 10 dp right
     * and bottom margins, 3 dp padding, one line ellipsized at the end. buttonWidth must be
     * computed first; before that it is 0.
     */
    public Button createHotButton() {
        int margin = DensityUtils.dp2px(getApplicationContext(), 10);
        int padding = DensityUtils.dp2px(getApplicationContext(), 3);
        Button hotCityButton = new Button(this);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = DensityUtils.dp2px(getApplicationContext(), 42);
        params.width = buttonWidth;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        hotCityButton.setLayoutParams(params);
        hotCityButton.setPadding(padding, padding, padding, padding);
        hotCityButton.setGravity(Gravity.CENTER);
        hotCityButton.setBackgroundResource(R.drawable.button_selector);
        hotCityButton.setEllipsize(TextUtils.TruncateAt.END);
        hotCityButton.setMaxLines(1);
        hotCityButton.setTextColor(getResources().getColor(R.color.black));
        hotCityButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return hotCityButton;
    }

    /**
     * Places the given adapter position at the top with zero offset. Callers add the header count
     * themselves to skip header rows.
     */
    public void scrollTo(int pos) {
        ((LinearLayoutManager) cityRecycler.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The GPS row has this listener only while a located city is known,
        // and header buttons are told apart by their tags.
        int id = v.getId();
        if (id == R.id.title_back_ib) {
            onBackPressed();
        } else if (id == R.id.title_searchclear_ib) {
            // Emptying the text fires afterTextChanged, which hides the clear button.
            searchText.setText("");
        } else if (id == R.id.ll_gps_location) {
            selectCity(locationCity);
        } else if (id == R.id.header_city_button) {
            City city = (City) v.getTag();
            selectCity(city);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up its views.
        setContentView(R.layout.city_picker);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a pick, selectCity's City post comes before this close event, because finish leads
        // here.
        EventBus.getDefault().post(new CityPickerCloseEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The City is taken from the clicked parent's adapter at position. Its name is put into
        // the search field before selectCity finishes the activity.
        City city = (City) parent.getAdapter().getItem(position);
        searchText.setText(city.name);
        selectCity(city);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the clear button's space in the title bar while the
        // field is empty.
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onSelectIndexItem(String letter) {
        // The entry matching a StringDecoder string scrolls to position 0, the top of the header.
        // A cached letter scrolls to its stored city index plus the header count. Otherwise
        // allCities is scanned for the first city with that indexLetter, which is cached and
        // scrolled to. Example: with one header and the first matching city at index 7, the list
        // scrolls to position 8. A letter with no city does nothing and stays uncached.
        Integer index;
        int position = 0;
        if (StringDecoder.decode(new byte[]{-98}, 189).equals(letter)) {
            scrollTo(position);
        } else if ((index = letterPositions.get(letter)) != null) {
            position = index;
            scrollTo(position + cityAdapter.getHeaderCount());
        } else {
            List<City> citys = allCities;
            for (int i = 0; i < citys.size(); i++) {
                if (citys.get(i).indexLetter.equals(letter)) {
                    letterPositions.put(letter, i);
                    scrollTo(i + cityAdapter.getHeaderCount());
                    break;
                }
            }
        }
    }

    /**
     * Shows the located city in the header, or a loading text while none is known.
     *
     * @param gpsCity the located city, or null
     */
    public final void updateGpsLocation(City gpsCity) {
        // Does nothing until init has inflated the header widgets.
        if (gpsTextView == null) {
            return;
        }
        if (!showGps) {
            gpsTextView.setVisibility(View.GONE);
            return;
        } else {
            gpsTextView.setVisibility(View.VISIBLE);
        }
        // Updated only while GPS is shown. The click listener is attached only together with a
        // non-null city, so a tap on the GPS row always hands selectCity a city.
        locationCity = gpsCity;
        if (gpsCity != null) {
            gpsTextView.setText(gpsCity.name);
            gpsLocationText.setVisibility(View.VISIBLE);
            gpsLayout.setOnClickListener(this);
        } else {
            gpsTextView.setText(getResources().getString(R.string.location_city_lodding));
            gpsLocationText.setVisibility(View.INVISIBLE);
            gpsLayout.setOnClickListener(null);
        }
    }

    public void selectCity(City city) {
        // Resolves a code for the city. The city's own code is used when it is not empty.
        // Otherwise the first row of a lookup by name is used; with no name match, the lookup uses
        // altName when it is not empty, or lookupName otherwise.
        PageStore loa = pageStore;
        final String code = city.code;
        String result = null;
        if (!TextUtils.isEmpty(code)) {
            result = code;
        } else {
            SqlDatabase database = loa.getDatabase();
            String sqlCodeCityName = Base64Decryptor.decryptBase64(new byte[]{}, 38);
            Cursor cursor = database.query(sqlCodeCityName, city.name);
            if (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 15));
                result = cursor.getString(columnIndex);
                cursor.close();
            } else if (!TextUtils.isEmpty(city.altName)) {
                SqlDatabase database1 = loa.getDatabase();
                String sqlCodeCityProvince = Base64Decryptor.decryptBase64(new byte[]{}, 55);
                cursor = database1.query(sqlCodeCityProvince, city.altName);
                if (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 177));
                    result = cursor.getString(columnIndex);
                    cursor.close();
                }

            } else {
                SqlDatabase database1 = loa.getDatabase();
                String sqlCodeWhere = Base64Decryptor.decryptBase64(new byte[]{}, 87);
                cursor = database1.query(sqlCodeWhere, city.lookupName);
                if (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex(Base64Decryptor.decryptBase64(new byte[]{}, 155));
                    result = cursor.getString(columnIndex);
                    cursor.close();
                }
            }
        }

        // A null result skips the history write, but the pick still completes below.
        if (result != null) {
            ContentValues newValues = new ContentValues(2);
            String s = StringDecoder.decode(new byte[]{}, 116);
            long currentTimeMillis = System.currentTimeMillis();
            // The timestamp is stored as the decimal text of System.currentTimeMillis.
            newValues.put(s, "" + currentTimeMillis);
            // update
            String newCode = result;
            int update = loa.getDatabase().update(StringDecoder.decode(new byte[]{}, 172), 5, newValues, Base64Decryptor.decryptBase64(new byte[]{}, 80), newCode);
            // A count of zero is taken to mean no history row exists for this code. The insert
            // below then adds one with the code column set, while an existing row only gets its
            // time refreshed.
            boolean isOk = update > 0;
            // insert
            if (!isOk) {
                newValues.put(Base64Decryptor.decryptBase64(new byte[]{}, 234), newCode);
                loa.getDatabase().insert(StringDecoder.decode(new byte[]{}, 129), 5, newValues);
            }
        }
        // The City is posted and also returned under a StringDecoder key with RESULT_OK, whether
        // or not a code was found.
        EventBus.getDefault().post(city);
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, 253), city);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationSuccessEvent event) {
        // Delivered on the main thread because it ends in header view updates. It first queries
        // cities by the located name.
        String name = event.cityName;
        PageStore loa = pageStore;
        City gpsCity = null;
        SqlDatabase database = loa.getDatabase();
        String sqlCityName = Base64Decryptor.decryptBase64(new byte[]{}, 104);
        Cursor cursor = database.query(sqlCityName, name);
        List<City> locateCities = loa.readCities(cursor);
        cursor.close();

        // no match: retry with the last two characters replaced
        if (locateCities.size() <= 0) {
            // Example: a five-character name keeps its first three characters, followed by the
            // StringDecoder replacement text, and a second query runs with that name.
            int length = name.length();
            StringBuilder nameBuilder = new StringBuilder(name);
            String sqlNameReplace = StringDecoder.decode(new byte[]{}, 91);
            String result = nameBuilder.replace(length - 2, length, sqlNameReplace).toString();
            SqlDatabase database1 = loa.getDatabase();
            String sqlResult = Base64Decryptor.decryptBase64(new byte[]{}, 186);
            cursor = database1.query(sqlResult,result);
            locateCities = loa.readCities(cursor);
            cursor.close();
        }

        // only a unique match is taken as the located city
        if (locateCities.size() == 1) {
            gpsCity = locateCities.get(0);
        }
        // Zero or several matches leave gpsCity null. The header then shows the loading text again
        // and the GPS row's click listener is removed.
        updateGpsLocation(gpsCity);
    }

}
