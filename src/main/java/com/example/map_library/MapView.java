package com.example.map_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draroria.stub.backend.BackendServer;

/**
 * The map: a plain drawing of the centre point and its region in place of map tiles. Setting the
 * centre reports the place, with its region, to the listener.
 */
public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapListener listener;
    private String projectId;
    private double lat, lng;
    private String regionName = "";

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 14 sp in pixels. At scaled density 2 the text is 28 px, and the centre dot's
        // radius is half that.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListener(MapListener listener) {
        this.listener = listener;
        // The call is posted, so onMapLoaded runs on the UI thread after setListener returns, not
        // inside it.
        post(listener::onMapLoaded);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
        invalidate();
    }

    public void setCenter(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        // reverse geocoding: the region table that the backend stand-in is seeded with
        String[] region = BackendServer.regionAt(lat, lng);
        // With no region, the code and name go out empty, and the listener is still told.
        regionName = region == null ? "" : region[1];
        invalidate();
        if (listener != null) {
            // Coordinates go out as default double strings, so 30.25 becomes "30.25".
            listener.locationMsg(String.valueOf(lat), String.valueOf(lng), region == null ? "" : region[0], regionName);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawCircle(cx, cy, paint.getTextSize() / 2, paint);
        paint.setColor(Color.DKGRAY);
        if (projectId != null) canvas.drawText("项目 " + projectId, 16, paint.getTextSize() * 2, paint);
        // (0, 0) counts as no centre yet, so no coordinates are drawn before setCenter.
        if (lat != 0 || lng != 0) {
            canvas.drawText(String.format("%.5f, %.5f %s", lat, lng, regionName), 16, cy + paint.getTextSize() * 2, paint);
        }
    }
}
