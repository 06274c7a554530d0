package com.obsadex.ad.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.ad.PayloadEncoder;
import com.obsadex.task.TaskManager;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds POST parameters describing one package together with its user list, keyword and filter.
 * requestData stores the five inputs in fields and submits loadCallback to the TaskManager
 * executor. Its a() method builds a one-element JSON array, passes it through utils.b.b, adds it
 * as "clever" beside the common parameters, and wraps the PayloadEncoder result as the single "p"
 * entry of a fresh postParams. The second callback then sends packageMessageWhat to handler when
 * the state matches and context and handler are non-null.
 */
public final class PackageRequest extends BaseRequest {
    private l cleverParams = new l();
    private String pkgName;
    private String version;
    private List<String> userList;
    private String keyword;
    private String filter;
    private com.mintegral.msdk.base.common.e.a loadCallback = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public void b() {
        }

        @Override
        public void a() {
            // Fields are read once at the start, so a requestData call made while this runs does
            // not change the values used.
            String pkg = pkgName;
            String ver = version;
            List<String> users = userList;
            String kw = keyword;
            String fl = filter;

            try {
                // Null or empty version and package become "", so "p" and "v" are always strings;
                // keyword and filter are not normalised, and org.json drops a key whose value is
                // null.
                if (TextUtils.isEmpty(ver)) {
                    ver = "";
                }

                if (TextUtils.isEmpty(pkg)) {
                    pkg = "";
                }

                JSONArray resultArray = new JSONArray();
                JSONObject item = new JSONObject();

                // If a put fails, the partly filled item is still added to the array below.
                try {
                    item.put("p", pkg);
                    item.put("v", ver);
                    JSONArray userArray = new JSONArray();
                    // A null user list gives an empty "ul" array, e.g. users null yields "ul":[].
                    if (users != null) {
                        for (int index = 0; index < users.size(); ++index) {
                            userArray.put(users.get(index));
                        }
                    }

                    item.put("ul", userArray);
                    item.put("kw", kw);
                    item.put("fl", fl);
                } catch (Throwable t) {
                    if (MIntegralConstans.DEBUG) {
                        t.printStackTrace();
                    }
                }

                resultArray.put(item);
                String payload = resultArray.toString();
                payload = com.mintegral.msdk.base.utils.b.b(payload);
                // A fresh instance on each run keeps keys from an earlier run from carrying over.
                cleverParams = new l();
                // Without a context the "clever" value is left out, but the common parameters are
                // still filled.
                if (context != null) {
                    cleverParams.a("clever", payload);
                }

                fillParams(cleverParams);
            } catch (Throwable t) {
                if (MIntegralConstans.DEBUG) {
                    t.printStackTrace();
                }
            }

            // If the try block failed before the reassignment above, this encodes the previous
            // run's parameters, or the empty initial set on a first run.
            String encoded = "";
            if (cleverParams != null) {
                encoded = PayloadEncoder.encode(cleverParams.b());
            }

            // Replaced on each run, so postParams always holds exactly one key, "p".
            postParams = new l();
            postParams.a("p", encoded);

        }
    };

    public PackageRequest(Context context) {
        super(context);
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestData(String pkgName, String version, List<String> userList, String keyword, String filter) {
        this.pkgName = pkgName;
        this.version = version;
        this.userList = userList;
        this.keyword = keyword;
        this.filter = filter;
        TaskManager.getInstance(this.context).getExecutor().a(this.loadCallback, new com.mintegral.msdk.base.common.e.a.b() {
            @Override
            public void a(int state) {
                if (state == com.mintegral.msdk.base.common.e.a.a_2.e && context != null && handler != null) {
                    handler.sendEmptyMessage(packageMessageWhat);
                }

            }
        });
    }

    @Override
    protected final void fillParams(l params) {
        // is_clever is added after the base parameters.
        super.fillParams(params);
        params.a("is_clever", com.mintegral.msdk.base.common.a_2.r);
    }

}
