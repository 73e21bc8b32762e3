/*
 * Search screen for background music. A text box filters a locally stored search history in the
 * SQLite table records. Submitting a term, by keyboard Enter or by tapping a history entry, makes
 * that term the newest history row, sends a server music search and shows the hits in a second
 * list. queryData rebuilds the history list and its adapter on every call, and when called with
 * isSearchText false it switches to the results list and creates musicAdapter, which the
 * searchMusic callback later notifies; so queryData("", false) has to run before searchMusic.
 * Tapping a hit opens WPTAudioMakeActivity with request code 512, and an OK result from it is
 * handed back to this screen's caller.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.MusicBean;
import com.brabenor.youjiang.model.MusicSearchBeen;
import com.brabenor.youjiang.module.videoedit.adapter.WPTMusicDetailsAdapter;
import com.brabenor.youjiang.module.videoedit.adapter.WPTMusicSearchDetailsAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.sql.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音乐详情搜索页面
 */

public class WPTMusicDetailsActivity extends BaseActivityOld implements View.OnClickListener {
    /**
     * Read by the PatchProxy.proxy guard at the top of most methods; when the guard reports the
     * call as supported, the method returns its result and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imgTitle;
    private ImageView imageDeleteMusicSearch;   //清空搜索量
    private ImageView imageDeleteMusicRecord;   //清空搜索历史
    private TextView cancelMusicSearch; //取消
    private EditText edtSearchImage;
    private LinearLayout searchLaout;    //记录标题
    private ListView musicListview;  //搜索历史
    private ListView searchMusicListview; //搜索列表
    /**
     * Last parsed server response, overwritten by every search callback whatever its code.
     */
    private MusicSearchBeen searchBeen;

    /**
     * Backing list of musicAdapter and the list the result click handler indexes by position;
     * searchMusic refills it in place, so the adapter built over it in queryData keeps seeing the
     * current results.
     */
    private List<MusicSearchBeen.DataBean> searchList = new ArrayList<>();
    private WPTMusicDetailsAdapter recordAdapter;
    private WPTMusicSearchDetailsAdapter musicAdapter;
    private RecordSQLiteOpenHelper helper;  //数据库
    /**
     * Shared handle for the write paths; each writer closes it right after its statements.
     */
    private SQLiteDatabase db;  //数据
    /**
     * History terms currently shown, newest first, at most 10; queryData replaces it with a new
     * list each call, and the history click handler reads it at click time.
     */
    private ArrayList<String> listSearch;
    private LinearLayout llGoBack;

    private Gson mGson;
    /**
     * Both values come from the launching Intent and are only forwarded to WPTAudioMakeActivity.
     */
    private String videoPathF;
    private int totalTime;
    /**
     * Assigned by WPTMusicDetailsActivity_ViewBinding; shown when a search succeeds with an empty
     * result list and hidden again when a new term is submitted.
     */
    @BindView(R.id.no_music)
    LinearLayout noMusic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7744,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        videoPathF = getIntent().getStringExtra("videoPathF");
        // If the extra is missing, getIntExtra falls back to the field's current value, which is
        // still 0 here.
        totalTime = getIntent().getIntExtra("totalTime", totalTime);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_details;
    }

    /**
     * Called once from onCreate; it finds the views, wires the listeners and ends by showing the
     * whole history.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7745, new Class[0], void.class).isSupported) {
            return;
        }
        edtSearchImage = (EditText) findViewById(R.id.music_search_image);  //搜索框
        cancelMusicSearch = (TextView) findViewById(R.id.cancel_music_search);      //取消
        musicListview = (ListView) findViewById(R.id.music_listview);       //搜索历史
        imageDeleteMusicSearch = (ImageView) findViewById(R.id.image_delete_music_search);  //清空搜索
        imageDeleteMusicRecord = (ImageView) findViewById(R.id.image_delete_music_record);  //清空记录
        imageDeleteMusicSearch.setOnClickListener(this);
        imageDeleteMusicRecord.setOnClickListener(this);
        cancelMusicSearch.setOnClickListener(this);
        searchLaout = (LinearLayout) findViewById(R.id.search_laout);
        searchMusicListview = (ListView) findViewById(R.id.search_music_listview);
        setTitle(R.mipmap.black_go_back, getString(R.string.activity_title_music), null, 0);
        //创建数据库
        helper = new RecordSQLiteOpenHelper(mContext);
        //编辑框 监听事件
        edtSearchImage.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{sequence, start, before, count}, this, changeQuickRedirect, false, 7756,
                        new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                if (sequence.length() > 0) {
                    imageDeleteMusicSearch.setVisibility(View.VISIBLE);
                } else {
                    imageDeleteMusicSearch.setVisibility(View.GONE);
                }
                queryData(sequence.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable sequence) {

            }
        });
        //列表item监听
        musicListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 7757,
                        new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    return;
                }
                if (noMusic.isShown()) {
                    noMusic.setVisibility(View.GONE);
                }
                // position indexes listSearch, the list the history adapter was built from in the
                // last queryData call.
                String searchText = listSearch.get(position);
                // setText fires onTextChanged, which refilters the history on the tapped term
                // before the reordering below.
                edtSearchImage.setText(searchText);
                // Deleting and reinserting gives the term a new larger id, so the id desc order in
                // queryData lists it first; tapping the oldest entry moves it to the top instead
                // of duplicating it.
                if (!hasData(searchText)) {    //如果表中没有添加的数据
                    insertData(edtSearchImage.getText().toString().trim());
                } else {    //如果存在，先删除后添加
                    db = helper.getWritableDatabase();
                    db.execSQL("delete from records where name = ?", new Object[]{searchText});
                    db.close();
                    insertData(searchText);
                }
                // Empty filter with isSearchText false rebuilds the history, then hides it and
                // attaches musicAdapter over searchList before the request below fills that list.
                queryData("", false);
                KeyboardUtil.hide(WPTMusicDetailsActivity.this, edtSearchImage);
                // Every new search asks for page 1 only.
                searchMusic(searchText, "1");
            }
        });
        //搜索结果的点击事件
        searchMusicListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 7758,
                        new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    return;
                }
                //点击后弹出修改窗口
                Intent intent = new Intent(mContext, WPTAudioMakeActivity.class);
                MusicBean data = new MusicBean();
                Bundle bundle = new Bundle();

                data.setNetwork(true);
                // The numeric id is turned into a String by concatenation with the empty string.
                data.setMusicId("" + searchList.get(position).getId());
                bundle.putParcelable("musicBean", data);
                bundle.putInt("totalTime", totalTime);
                bundle.putString("videoPath", videoPathF);

                intent.putExtras(bundle);
                startActivityForResult(intent, 512);
            }
        });
        //点击末尾的键盘上的 搜素按钮
        edtSearchImage.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, keyCode, keyEvent}, this,
                        changeQuickRedirect, false, 7759, new Class[]{View.class, int.class, KeyEvent.class},
                        boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only an Enter key-down submits; blank or whitespace-only text is ignored, and
                // returning false leaves the event to the default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchText = edtSearchImage.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        boolean isHave = hasData(searchText); //判断数据是否存在
                        if (noMusic.isShown()) {
                            noMusic.setVisibility(View.GONE);
                        }
                        if (!isHave) {    //如果表中没有添加的数据
                            insertData(edtSearchImage.getText().toString().trim());
                        } else {    //如果存在，先删除后添加
                            // Same delete-then-insert reordering as the history tap handler, here
                            // with SQLException logged and the handle closed in finally.
                            try {
                                db = helper.getWritableDatabase();
                                db.execSQL("delete from records where name = ?", new Object[]{searchText});
                                insertData(searchText);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            } finally {
                                if (db != null)
                                    db.close();
                            }
                        }
                        queryData("", false);
                        KeyboardUtil.hide(WPTMusicDetailsActivity.this, edtSearchImage);
                        searchMusic(searchText, "1");
                    }
                }
                return false;
            }
        });
        // Initial state: every history term up to 10, newest first, with the history list visible.
        queryData("", true);
    }

    //搜索音乐
    private void searchMusic(final String searchText, String page) {
        if (PatchProxy.proxy(new Object[]{searchText, page}, this, changeQuickRedirect, false, 7746,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", searchText);
        params.put("page", page);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_MUSIC_GET_SEARCH_LIST, params, MusicSearchBeen.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7760,
                        new Class[]{YJHttpResult.class}, void.class).isSupported) {
                    return;
                }
                searchBeen = (MusicSearchBeen) result.getObject();
                // Code 0 is treated as success; any other code only shows the server message when
                // it is non-empty.
                if (result.getCode() == 0) {
                    if (searchBeen.getData() != null) {
                        // removeAll on the list itself empties it in place, keeping the adapter's
                        // reference to the same list valid.
                        searchList.removeAll(searchList);
                        searchList.addAll(searchBeen.getData());
                        musicAdapter.notifyDataSetChanged();
                    }
                    // An empty list after this response hides both lists and shows noMusic; null
                    // data leaves the previous results in place, so noMusic appears only if they
                    // were empty too.
                    if (searchList == null || searchList.size() == 0) {
                        musicListview.setVisibility(View.GONE);
                        searchMusicListview.setVisibility(View.GONE);
                        noMusic.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!TextUtils.isEmpty(searchBeen.getMsg())) {
                        ToastUtil.show(searchBeen.getMsg());
                    }
                }
            }
        });
    }


    //插入数据
    private void insertData(String insertName) {
        if (PatchProxy.proxy(new Object[]{insertName}, this, changeQuickRedirect, false, 7747,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            db = helper.getWritableDatabase();
            db.execSQL("insert into records(name) values(?)", new Object[]{insertName});
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }


    //判断表中是否有数据
    private boolean hasData(String tempName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tempName}, this, changeQuickRedirect, false, 7748,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
            return cursor.moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //清空历史记录
    public void deleteData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7749, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            db = helper.getWritableDatabase();
            db.execSQL("delete from records");
            db.close();
            listSearch.clear();
            recordAdapter.notifyDataSetChanged();
            searchLaout.setVisibility(View.GONE);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //查询数据
    private void queryData(String tempName, boolean isSearchText) {
        if (PatchProxy.proxy(new Object[]{tempName, (byte) (isSearchText ? 1 : 0)}, this, changeQuickRedirect, false, 7750,
                new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            cursor = database.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
            listSearch = new ArrayList<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                listSearch.add(name);
                // 最多显示10条记录
                if (listSearch.size() >= 10) {
                    break;
                }
            }
            // The history header is shown only when at least one term matched.
            if (listSearch.size() != 0) {
                searchLaout.setVisibility(View.VISIBLE);
            } else {
                searchLaout.setVisibility(View.GONE);
            }
            // A new adapter is built each time because listSearch is a new list object.
            recordAdapter = new WPTMusicDetailsAdapter(mContext, listSearch);
            musicListview.setAdapter(recordAdapter);
            recordAdapter.notifyDataSetChanged();

            // false switches to the results view, creating musicAdapter over searchList and hiding
            // the history header set just above; true shows the history and hides the results.
            if (!isSearchText) {
                musicListview.setVisibility(View.GONE);
                musicAdapter = new WPTMusicSearchDetailsAdapter(mContext, searchList);
                searchMusicListview.setAdapter(musicAdapter);
                searchMusicListview.setVisibility(View.VISIBLE);
                searchLaout.setVisibility(View.GONE);
            } else {
                musicListview.setVisibility(View.VISIBLE);
                searchMusicListview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //删除最后一个
    private void deleteTopOne(SQLiteDatabase database) {
        if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 7751,
                new Class[]{SQLiteDatabase.class}, void.class).isSupported) {
            return;
        }
        Cursor cursor = database.rawQuery("select count(*) from records", null);
        cursor.moveToFirst();
        long colCount = cursor.getLong(0);
        if (colCount > 10) {
            database.execSQL("delete from records where id in (select top 1 id from records)");
        }
        cursor.close();
    }


    /**
     * Title bar back action: base handling first, then the same fade transition used by cancel and
     * the Back key.
     */
    @Override
    public void leftControlHandle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7752, new Class[0], void.class).isSupported) {
            return;
        }
        super.leftControlHandle();
        overridePendingTransition(R.anim.fade_in_300ms, com.brabenor.youjiang.R.anim.hold);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7753, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Click tracking runs before the dispatch below.
        OctopusASMEventPicker.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.cancel_music_search:
                WPTMusicDetailsActivity.this.finish();
                overridePendingTransition(R.anim.fade_in_300ms, com.brabenor.youjiang.R.anim.hold);
                break;
            case R.id.image_delete_music_search:
                // Clearing the text fires onTextChanged, which hides this clear button and shows
                // the full history again.
                edtSearchImage.setText("");
                break;
            case R.id.image_delete_music_record:
                deleteData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect,
                false, 7754, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The Back key closes the page with the same fade animation as the cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in_300ms, R.anim.hold);
        }
        // super still runs for every key, including Back after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                7755, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 512 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


}
