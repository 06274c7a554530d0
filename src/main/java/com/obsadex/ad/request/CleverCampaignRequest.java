package com.obsadex.ad.request;

import android.content.Context;
import android.text.TextUtils;

import com.obsadex.ApiConfig;
import com.obsadex.ad.PayloadEncoder;
import com.obsadex.task.TaskManager;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.utils.i;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds an ad campaign request whose parameters carry a list of package names. setPackages
 * submits loadCallback to the TaskManager executor; its a() method encodes the packages into the
 * "clever" parameter through handlePackageListInfo, fills the common and clever-specific
 * parameters, then encodes the whole set with PayloadEncoder into requestUrl. cleverType and
 * updateValue should be set before setPackages, because fillParams reads them only when the task
 * runs.
 */
public final class CleverCampaignRequest extends BaseRequest {
    private String tag = "ReqCampaignManager";
    /**
     * Defaults to "1"; the value "2" makes the first package the source for the pkg_source
     * parameter.
     */
    private String cleverType = "1";
    private int updateValue = 0;
    private String pkgSource;
    private List<String> packageList;
    private String pkgKey;
    private com.mintegral.msdk.base.common.e.a loadCallback = new com.mintegral.msdk.base.common.e.a() {
        @Override
        public void b() {
        }

        @Override
        public void a() {
            // Must run before the payload is encoded below, since it adds "clever" and the filled
            // parameters to requestParams.
            handlePackageListInfo(packageList, pkgKey);

            try {
                com.mintegral.msdk.base.common.net.a.d.c(requestParams);
            } catch (Exception ex) {
                i.a(tag, ex.getMessage());
            }

            // Stays empty when requestParams is null, and in that case requestUrl is left as it
            // was.
            String payload = "";
            if (requestParams != null) {
                payload = PayloadEncoder.encode(requestParams.b());
            }

            if (!TextUtils.isEmpty(payload)) {
                requestUrl = ApiConfig.campaignUrl + "?p=" + payload;
            }
        }
    };

    public CleverCampaignRequest(Context context) {
        super(context);
        this.requestParams = new l();
    }

    public void setCleverType(String cleverType) {
        this.cleverType = cleverType;
    }

    public void setCleverUpdate(int updateValue) {
        this.updateValue = updateValue;
    }

    /**
     * A null list is ignored; otherwise loadCallback is submitted again on every call, using the
     * latest list.
     */
    public void setPackages(List<String> packages) {
        if (packages != null) {
            this.packageList = packages;
            this.pkgKey = null;
            if (this.loadCallback != null) {
                TaskManager.getInstance(this.context).getExecutor().a(this.loadCallback, new com.mintegral.msdk.base.common.e.a.b() {
                    @Override
                    public void a(int state) {
                        // The message goes out only when the state equals a_2.e and both context
                        // and handler are non-null.
                        if (state == com.mintegral.msdk.base.common.e.a.a_2.e && context != null && handler != null) {
                            handler.sendEmptyMessage(campaignMessageWhat);
                        }

                    }
                });
            }

        }
    }

    // Encodes the package list into the "clever" parameter and refills the request params.
    private void handlePackageListInfo(List<String> packages, String key) {
        try {
            // A null or empty list adds no "clever" value and skips fillParams altogether.
            if (packages != null && packages.size() != 0) {
                JSONArray cleverArray = new JSONArray();
                int size = packages.size();
                if (this.cleverType.equals("2")) {
                    this.pkgSource = packages.get(0);
                }

                // Each package becomes an object with an empty version, e.g. ["com.x"] gives
                // [{"p":"com.x","v":""}] before it is passed through utils.b.b.
                for (int index = 0; index < size; ++index) {
                    JSONObject item = new JSONObject();
                    item.put("p", packages.get(index));
                    item.put("v", "");
                    cleverArray.put(item);
                }

                String payload = com.mintegral.msdk.base.utils.b.b(cleverArray.toString());
                if (this.requestParams != null && this.context != null) {
                    this.requestParams.a("clever", payload);
                    this.fillParams(this.requestParams);
                }
            }
        } catch (Throwable t) {
            if (MIntegralConstans.DEBUG) {
                t.printStackTrace();
            }
        }
    }

    @Override
    protected final void fillParams(l params) {
        super.fillParams(params);
        // Fixed values follow the base parameters: one ad, offset "0", plus the current type and
        // update value as strings.
        params.a("clever_type", this.cleverType);
        params.a("ad_num", "1");
        params.a("tnum", "0");
        params.a("only_impression", "1");
        params.a("ping_mode", "1");
        params.a("offset", "0");
        i.a(this.tag, "cleverTypeUpValue:" + this.updateValue);
        params.a("clever_update", this.updateValue + "");
        // pkgSource is set only inside handlePackageListInfo while the type is "2", so switching
        // to "2" after that call leaves it null here.
        if (this.cleverType.equals("2")) {
            String source = com.mintegral.msdk.base.utils.d.a(this.pkgSource, this.context);
            params.a("pkg_source", source);
        }

    }
}
