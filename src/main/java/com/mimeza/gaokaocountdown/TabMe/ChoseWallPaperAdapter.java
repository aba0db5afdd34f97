/*
 * Lists wallpapers and applies the one the user taps. refresh replaces the list, adding one blank
 * placeholder row when it is empty, and add appends; getItemViewType uses nodataIndex to choose a
 * placeholder or picture row. A tap checks login and VIP status, then setWallBg acts on
 * wallPaperType: 1 saves the path as the home background, 3 as the share cover, and any other
 * value downloads the image on a worker thread and pushes it to the home screen widget.
 * onCreateViewHolder also reads wallPaperType, so set it before rows are created.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.Bean.WallPaperListBean;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ChoseWallPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public ChoseWallPaperAdapter(Context context) {
        this.context = context;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so the
     * worker thread uses it to show tips there.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // Every message shows the success tip, and the worker sends one only after the widget
            // is updated.
            Tool.Tip("更改小部件壁纸成功！", context);
        }
    };

    /**
     * bg is a relative path from the list; only the widget branch prefixes the base URL, while the
     * other two store it unchanged.
     */
    protected void setWallBg(final String bg) {

        if (wallPaperType == 1) {

            DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 3;
            DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg = bg;
            DataManager.getInstance().saveConfig(context);
            DataManager.getInstance().sendConfigToServer();
            Tool.Tip("更改首页壁纸成功！", context);
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        } else if (wallPaperType == 3) {
            DataManager.getInstance().getConfig().motoShareBg = bg;
            DataManager.getInstance().saveConfig(context);
            Tool.Tip("更改封面成功！", context);
            ((ChoseWallPaperActivity) context).finish();

        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {

                    // A timestamp file name means a new pick never overwrites the file the widget
                    // is currently showing.
                    String wallPath =
                            Tool.GetPath(context, "widget") + "/" + System.currentTimeMillis() + ".jpg";

                    // The old values are read before anything changes so the catch block can put
                    // them back.
                    final String oldBg = DataManager.getInstance().getConfig().getWidgetBg();
                    final boolean oldClear = DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear;
                    // saveImage catches its own errors, so a failed download is noticed only
                    // below, when the stored file decodes to null.
                    saveImage(ConfigManager.getInstance().getBaseUrl() + bg, wallPath);
                    DataManager.getInstance().getConfig().setWidgetBg(wallPath);
                    String path = DataManager.getInstance().getConfig().getWidgetBg();

                    // If any step below throws, nothing after that step runs, the widget keeps
                    // its old image, the earlier widget path is restored and a failure tip appears.
                    try {
                        FileInputStream fis = new FileInputStream(path);
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        fis.close();
                        // If decoding returned null, this copy throws NullPointerException and
                        // control goes to the catch block before any config change is saved.
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Log.d("", "size=" + bitmap.getByteCount());
                        // The clear flag is switched off only after the image has decoded; on
                        // failure the catch block restores its old value.
                        DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = false;
                        DataManager.getInstance().saveConfig(context);
                        DataManager.getInstance().sendConfigToServer();
                        Intent intent = new Intent(context, MainActivity.class);
                        context.startActivity(intent);

                        RemoteViews rv =
                                new RemoteViews(context.getPackageName(),
                                        R.layout.widget_count_down1);
                        // The widget is redrawn here with the rounded image, in addition to the
                        // path stored in the config.
                        rv.setImageViewBitmap(R.id.bg,
                                Tool.createRoundConerImage(bitmap, context));

                        AppWidgetManager appWidgetManager =
                                AppWidgetManager.getInstance(context);
                        ComponentName cn = new ComponentName(context,
                                WidgetCountDown1.class);
                        // Updating by ComponentName applies the same RemoteViews to every
                        // WidgetCountDown1 instance.
                        appWidgetManager.updateAppWidget(cn, rv);

                        handler.sendEmptyMessage(1);

                    } catch (Exception e) {
                        e.printStackTrace();
                        DataManager.getInstance().getConfig().setWidgetBg(oldBg);
                        DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = oldClear;
                        // Posted to the handler so the tip runs on the handler's thread, not on
                        // this worker.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Tool.Tip("更改小部件壁纸失败！", context);
                            }
                        });
                    }
                }
            }).start();

        }
    }


    /**
     * 根据url将图片保存到本地
     *
     * @param url  传进来的图片url地址
     * @param path 保存路径
     */
    private void saveImage(String url, String path) {
        URL imgUrl = null;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(url);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // Content length is -1 when the server does not send it. The body is still read to the
            // end, and the whole response is buffered in memory.
            int length = (int) conn.getContentLength();
            int tmpLength = 512;
            int readLen = 0, desPos = 0;
            byte[] buf = new byte[tmpLength];
            // Only a declared length of zero skips reading, leaving bitmap null.
            if (length != 0) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies in 512-byte chunks until read returns -1; for example, a 1300-byte body
                // arrives as 512, 512 and 276 bytes.
                while ((readLen = is.read(buf)) > 0) {
                    out.write(buf, 0, readLen);
                    desPos += readLen;
                }
                byte[] img = out.toByteArray();
                // decodeByteArray returns null when the bytes are not an image, and compress below
                // then fails.
                bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
            }
            is.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only the last directory level, so the parent directory of the
                // target folder must already exist.
                file.getParentFile().mkdir();
                file.createNewFile();
            }
            // 创建文件
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // 往文件里写入字节流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * NORMAL and NODATA are the two view types that getItemViewType returns.
     */
    public static final int NORMAL = 0x00000001;

    /**
     * 1 is the home background, 3 the share cover and any other value the widget; the value also
     * picks the row layout.
     */
    private int wallPaperType = 1;

    public void setWallPaperType(int wallPaperType) {
        this.wallPaperType = wallPaperType;
    }

    private List<WallPaperListBean.RetDataBean> _data = new ArrayList<>();

    public List<WallPaperListBean.RetDataBean> getData() {
        return _data;
    }

    /**
     * Notifies only the newly inserted range, starting at the old size; for example, 10 rows plus
     * 5 new ones notifies positions 10 to 14. nodataIndex is left unchanged.
     */
    public void add(List<WallPaperListBean.RetDataBean> paramList) {
        int i = this._data.size();
        this._data.addAll(paramList);
        notifyItemRangeInserted(i, paramList.size());
    }

    /**
     * An empty list becomes one blank bean at position 0, so getItemCount returns 1 and that row
     * uses the no-data layout.
     */
    public void refresh(List<WallPaperListBean.RetDataBean> paramList) {
        this._data.clear();
        if (paramList.size() > 0) {
            this._data.addAll(paramList);
            this.nodataIndex = -1;
        } else {
            this._data.add(new WallPaperListBean.RetDataBean());
            this.nodataIndex = 0;
        }
        notifyDataSetChanged();
    }

    public static final int NODATA = 0x00000002;

    /**
     * paramInt is the view type from getItemViewType, not a position.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        if (NODATA == paramInt)
            return new MyHolderNoData(LayoutInflater.from(this.context).inflate(R.layout.item_my_goal_school_no_data, paramViewGroup, false));

        if (1 == wallPaperType || 3 == wallPaperType)
            return new MyHolder(LayoutInflater.from(this.context).inflate(R.layout.chose_wall_paper_item, paramViewGroup, false));
        else
            return new MyHolder(LayoutInflater.from(this.context).inflate(R.layout.chose_wall_paper_item_2, paramViewGroup, false));
    }


    public int getItemCount() {
        return this._data.size();
    }

    /**
     * Only the position equal to nodataIndex is a placeholder; -1 matches no position.
     */
    public int getItemViewType(int paramInt) {

        if (paramInt == this.nodataIndex)
            return NODATA;

        return NORMAL;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        int type = getItemViewType(paramInt);
        // The placeholder bean is not null, so it is the type check below that skips it before the
        // MyHolder cast.
        final WallPaperListBean.RetDataBean info = (WallPaperListBean.RetDataBean) this._data.get(paramInt);
        if (info == null)
            return;

        if (type == NODATA)
            return;

        final MyHolder holder = (MyHolder) paramViewHolder;

        // Glide.with(view) ties the request to that view, and the URL is the base URL plus the
        // relative src.
        Glide.with(holder._pic).load(ConfigManager.getInstance().getBaseUrl() + info.getSrc()).into(holder._pic);
        // A logged-out user gets the register prompt; a VIP wallpaper sends a non-VIP user to the
        // purchase screen; otherwise the wallpaper is applied.
        holder._bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DataManager.getInstance().isLogin()) {
                    if (info.getIsVip() > 0) {
                        if (Tool.isVip(DataManager.getInstance().getUserInfo().userType))
                            setWallBg(info.getSrc());
                        else {
                            Intent intent = new Intent(context, NewBuyVipActivity.class);
                            context.startActivity(intent);
                        }
                    } else
                        setWallBg(info.getSrc());

                } else
                    Tool.wantUserToRegist(context);
            }
        });

        // Visibility is set in both branches because recycled holders keep the previous row's
        // state.
        if (info.getIsVip() > 0)
            holder._vipFlag.setVisibility(View.VISIBLE);
        else
            holder._vipFlag.setVisibility(View.GONE);
    }

    /**
     * -1 means there is no placeholder row; refresh sets it to 0 for an empty list.
     */
    private int nodataIndex = -1;

    /**
     * The fields are left package-private so that the generated binding can assign them during
     * ButterKnife.bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView _pic;
        TextView _vipFlag;
        View _bt;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The placeholder row has no bound views, so onBindViewHolder returns before touching it.
     */
    class MyHolderNoData extends RecyclerView.ViewHolder {

        public MyHolderNoData(View itemView) {
            super(itemView);
        }
    }
}
