/*
 * Shows a fixed list of dial-code zones, filters it as the user types in the search box, and
 * returns the tapped zone to the calling screen. The zones come from the embedded JSON string,
 * which Gson parses into allZones in initData. filteredZones is the list the adapter displays, and
 * filtering clears and refills that same list rather than replacing it. Typing reaches filterZones
 * only through ZoneHandler, which delays the work by 300 ms so one pass runs after a burst of
 * keystrokes. Tapping a row sets a RESULT_OK result that holds the chosen ZoneBean and finishes
 * the screen.
 */
package net.xk.douya.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.ZoneAdapter;
import net.xk.douya.bean.other.ZoneBean;
import net.xk.douya.databinding.ActivityZoneBinding;

public class ZoneActivity extends BaseActivity<ActivityZoneBinding> implements View.OnClickListener {

    /**
     * Created in initData. The search watcher posts to it, so text changes must not be handled
     * before initData has run.
     */
    public ZoneHandler handler;

    /**
     * Created in initView. Both bindListeners and initData use it, so initView must run before
     * either of them.
     */
    public ZoneAdapter adapter;

    /**
     * Handed to the adapter in initData, so it must keep the same instance for the whole screen.
     * filterZones mutates it in place and then notifies the adapter.
     */
    public List<ZoneBean> filteredZones = new ArrayList<>();

    /**
     * Replaced by the parsed list in initData. This initial empty list is only what it holds
     * before that.
     */
    public List<ZoneBean> allZones = new ArrayList<>();

    /**
     * A JSON array whose objects carry name, subName, code and group, which Gson maps onto
     * ZoneBean. group is a single lowercase letter that filterZones compares with the whole
     * keyword. Codes can repeat: two entries share "1".
     */
    public String zonesJson = "[\n" +
            "    {\n" +
            "        \"name\": \"马来西亚\",\n" +
            "        \"subName\": \"MY\",\n" +
            "        \"code\": \"60\",\n" +
            "        \"group\": \"m\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"印尼\",\n" +
            "        \"subName\": \"ID\",\n" +
            "        \"code\": \"62\",\n" +
            "        \"group\": \"y\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"柬埔寨\",\n" +
            "        \"subName\": \"KH\",\n" +
            "        \"code\": \"855\",\n" +
            "        \"group\": \"j\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"缅甸\",\n" +
            "        \"subName\": \"MM\",\n" +
            "        \"code\": \"95\",\n" +
            "        \"group\": \"m\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"文莱\",\n" +
            "        \"subName\": \"BN\",\n" +
            "        \"code\": \"673\",\n" +
            "        \"group\": \"w\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"菲律宾\",\n" +
            "        \"subName\": \"PH\",\n" +
            "        \"code\": \"63\",\n" +
            "        \"group\": \"f\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"越南\",\n" +
            "        \"subName\": \"VN\",\n" +
            "        \"code\": \"84\",\n" +
            "        \"group\": \"y\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"老挝\",\n" +
            "        \"subName\": \"LA\",\n" +
            "        \"code\": \"856\",\n" +
            "        \"group\": \"l\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"新加坡\",\n" +
            "        \"subName\": \"SG\",\n" +
            "        \"code\": \"65\",\n" +
            "        \"group\": \"x\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"泰国\",\n" +
            "        \"subName\": \"TH\",\n" +
            "        \"code\": \"66\",\n" +
            "        \"group\": \"t\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"美国\",\n" +
            "        \"subName\": \"US\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"group\": \"m\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"澳大利亚\",\n" +
            "        \"subName\": \"AU\",\n" +
            "        \"code\": \"61\",\n" +
            "        \"group\": \"a\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"巴西\",\n" +
            "        \"subName\": \"BR\",\n" +
            "        \"code\": \"55\",\n" +
            "        \"group\": \"b\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"加拿大\",\n" +
            "        \"subName\": \"CA\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"group\": \"j\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"中国大陆\",\n" +
            "        \"subName\": \"CN\",\n" +
            "        \"code\": \"86\",\n" +
            "        \"group\": \"z\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"英国\",\n" +
            "        \"subName\": \"UK\",\n" +
            "        \"code\": \"44\",\n" +
            "        \"group\": \"y\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"法国\",\n" +
            "        \"subName\": \"FR\",\n" +
            "        \"code\": \"33\",\n" +
            "        \"group\": \"f\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"德国\",\n" +
            "        \"subName\": \"DE\",\n" +
            "        \"code\": \"49\",\n" +
            "        \"group\": \"d\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"中国香港地区\",\n" +
            "        \"subName\": \"HK\",\n" +
            "        \"code\": \"852\",\n" +
            "        \"group\": \"z\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"印度\",\n" +
            "        \"subName\": \"IN\",\n" +
            "        \"code\": \"91\",\n" +
            "        \"group\": \"y\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"日本\",\n" +
            "        \"subName\": \"JP\",\n" +
            "        \"code\": \"81\",\n" +
            "        \"group\": \"r\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"韩国\",\n" +
            "        \"subName\": \"KR\",\n" +
            "        \"code\": \"82\",\n" +
            "        \"group\": \"h\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"中国澳门地区\",\n" +
            "        \"subName\": \"MO\",\n" +
            "        \"code\": \"853\",\n" +
            "        \"group\": \"z\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"俄罗斯\",\n" +
            "        \"subName\": \"RU\",\n" +
            "        \"code\": \"7\",\n" +
            "        \"group\": \"e\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"中国台湾地区\",\n" +
            "        \"subName\": \"TW\",\n" +
            "        \"code\": \"886\",\n" +
            "        \"group\": \"z\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"意大利\",\n" +
            "        \"subName\": \"IT\",\n" +
            "        \"code\": \"39\",\n" +
            "        \"group\": \"y\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"name\": \"西班牙\",\n" +
            "        \"subName\": \"ES\",\n" +
            "        \"code\": \"34\",\n" +
            "        \"group\": \"x\"\n" +
            "    }\n" +
            "]\n";

    @Override
    public ActivityZoneBinding createBinding() {
        return ActivityZoneBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebuilds filteredZones from allZones. A zone matches when its name contains the keyword or
     * its group equals the lower-cased keyword. For example, "M" becomes "m" and matches the three
     * zones in group "m", while "中国" matches the four names that contain it. An empty box restores
     * every zone. The adapter is refreshed in all cases.
     */
    public final void filterZones() {
        filteredZones.clear();

        String keyword = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            filteredZones.addAll(allZones);
        } else {
            for (ZoneBean zone : allZones) {
                // The group test compares against the entire keyword, so only one-letter input can
                // match by group. Matching on the name is case-sensitive and uses the raw keyword.
                if (zone.getName().contains(keyword) || zone.getGroup().equals(keyword.toLowerCase())) {
                    filteredZones.add(zone);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Passing the activity as the adapter's context.
        adapter = new ZoneAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        adapter.setItemClickListener(this);
        binding.etSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Row root views carry their ZoneBean as a tag. A row without one is ignored, and the
            // screen stays open.
            case R.id.root:
                ZoneBean zone = (ZoneBean) v.getTag();
                if (zone != null) {
                    Intent data = new Intent();
                    // The caller reads the chosen zone back from the "CHOOSE_RESULT" extra of the
                    // result intent.
                    data.putExtra("CHOOSE_RESULT", zone);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        handler = new ZoneHandler(this);

        // The anonymous TypeToken subclass keeps the generic List<ZoneBean> type, so Gson builds
        // ZoneBean elements instead of generic maps.
        Type listType = new TypeToken<List<ZoneBean>>() {
        }.getType();
        allZones = new Gson().fromJson(zonesJson, listType);
        // Seeds the displayed list with every zone so the full list shows before any typing.
        filteredZones.addAll(allZones);
        // The adapter keeps a reference to filteredZones, so later in-place changes appear after
        // notifyDataSetChanged.
        adapter.setItems(filteredZones);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Uses only onTextChanged. The other two callbacks are required by the interface and do
     * nothing.
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Debounce filtering while typing; filter at once when cleared
            handler.removeMessages(0);
            if (s.length() > 0) {
                handler.sendEmptyMessageDelayed(0, 300);
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Runs filterZones for any message it receives. It holds the activity only weakly, so a queued
     * delayed message does not keep a finished activity in memory.
     */
    public static class ZoneHandler extends Handler {

        public WeakReference<ZoneActivity> activityRef;

        public ZoneHandler(ZoneActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If the activity has already been collected, the message is dropped without
            // filtering.
            if (activityRef.get() != null) {
                activityRef.get().filterZones();
            }
        }
    }
}
