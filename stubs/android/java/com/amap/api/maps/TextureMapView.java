// Stand-in for AMap's 3D map SDK (com.amap.api.maps; native drawing, see MapsInitializer): a plain
// view that draws a grid (Web Mercator scale, no tiles, no network), the markers' icons and titles,
// the open info window above its marker, zoom buttons and the logo. Dragging pans; a tap reports
// the place tapped to the map click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class TextureMapView extends FrameLayout {
    private static final String STATE = "com.amap.api.maps.camera";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AMap map;
    private final LinearLayout zoomControls;
    private View infoWindow;
    private Marker infoWindowShownFor;
    private float touchX = Float.NaN, touchY = Float.NaN, lastX, lastY;
    private boolean dragged;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1));
        zoomControls.addView(zoomButton("−", -1));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, dp(12), dp(12));
        addView(zoomControls, params);
        map = new AMap(this);
        setOnClickListener(v -> {
            if (!dragged && map.mapClickListener != null) {
                map.mapClickListener.onMapClick(Float.isNaN(touchX) ? map.target : fromScreen(touchX, touchY));
            }
            touchX = Float.NaN;
        });
    }

    private TextView zoomButton(String text, int step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackgroundColor(Color.WHITE);
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(36), dp(36)));
        button.setOnClickListener(v -> map.setZoom(map.zoom + step));
        return button;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE);
        if (camera != null) {
            map.target = new LatLng(camera[0], camera[1]);
            map.setZoom((float) camera[2]);
        }
    }

    /** Nothing runs in the background (no tiles, no location layer), so there is nothing to resume. */
    public void onResume() {
    }

    /**
     * Empty here; the real view pauses its rendering in onPause.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(STATE, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    /**
     * The real view releases its native rendering here; this stub only removes the markers.
     */
    public void onDestroy() {
        map.clear();
    }

    /** Redraws after the map changed; opens or closes the info window to match. */
    void refresh() {
        zoomControls.setVisibility(map.getUiSettings().zoomControlsEnabled ? VISIBLE : GONE);
        if (infoWindowShownFor != map.infoWindowMarker) {
            if (infoWindow != null) {
                removeView(infoWindow);
                infoWindow = null;
            }
            infoWindowShownFor = map.infoWindowMarker;
            if (infoWindowShownFor != null) {
                infoWindow = infoWindow(infoWindowShownFor);
                addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        requestLayout();
        invalidate();
    }

    private View infoWindow(Marker marker) {
        AMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View window = adapter == null ? null : adapter.getInfoWindow(marker);
        if (window != null) {
            return window;
        }
        View contents = adapter == null ? null : adapter.getInfoContents(marker);
        if (contents == null) {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.parseColor("#333333"));
            String title = marker.getTitle() == null ? "" : marker.getTitle();
            String snippet = marker.getSnippet() == null ? "" : marker.getSnippet();
            text.setText(title.isEmpty() || snippet.isEmpty() ? title + snippet : title + "\n" + snippet);
            contents = text;
        }
        FrameLayout bubble = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        bubble.setBackground(background);
        bubble.setPadding(dp(8), dp(6), dp(8), dp(6));
        bubble.addView(contents);
        return bubble;
    }

    // ---- projection: Web Mercator, 256 dp per tile at zoom 0 ----

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom);
    }

    private double[] world(LatLng p) {
        double size = worldSize();
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private float centerX() {
        return map.centerX >= 0 ? map.centerX : getWidth() / 2f;
    }

    private float centerY() {
        return map.centerY >= 0 ? map.centerY : getHeight() / 2f;
    }

    private float[] toScreen(LatLng p) {
        double[] w = world(p), t = world(map.target);
        return new float[]{(float) (centerX() + w[0] - t[0]), (float) (centerY() + w[1] - t[1])};
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double[] t = world(map.target);
        double wx = t[0] + x - centerX(), wy = t[1] + y - centerY();
        double n = Math.PI - 2 * Math.PI * wy / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / size * 360 - 180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = touchX;
            lastY = touchY;
            dragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && map.getUiSettings().gesturesEnabled) {
            float dx = touchX - lastX, dy = touchY - lastY;
            if (dragged || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragged = true;
                map.target = fromScreen(centerX() - dx, centerY() - dy);
                lastX = touchX;
                lastY = touchY;
                refresh();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowShownFor != null) {
            float[] at = toScreen(infoWindowShownFor.getPosition());
            int x = (int) at[0] - infoWindow.getMeasuredWidth() / 2;
            int y = (int) at[1] - iconHeight(infoWindowShownFor) - infoWindow.getMeasuredHeight();
            infoWindow.layout(x, y, x + infoWindow.getMeasuredWidth(), y + infoWindow.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#EEF1F5"));
        paint.setColor(Color.parseColor("#D5DAE1"));
        paint.setStrokeWidth(1);
        double step = dp(64);
        double[] t = world(map.target);
        double left = t[0] - centerX(), topEdge = t[1] - centerY();
        for (double x = Math.ceil(left / step) * step; x - left < getWidth(); x += step) {
            canvas.drawLine((float) (x - left), 0, (float) (x - left), getHeight(), paint);
        }
        for (double y = Math.ceil(topEdge / step) * step; y - topEdge < getHeight(); y += step) {
            canvas.drawLine(0, (float) (y - topEdge), getWidth(), (float) (y - topEdge), paint);
        }
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float[] at = toScreen(marker.getPosition());
            Drawable icon = icon(marker);
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : dp(24);
                int h = iconHeight(marker);
                icon.setBounds((int) at[0] - w / 2, (int) at[1] - h, (int) at[0] + w / 2, (int) at[1]);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.parseColor("#FD5C60"));
                canvas.drawCircle(at[0], at[1] - dp(8), dp(8), paint);
            }
            if (marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                paint.setColor(Color.parseColor("#333333"));
                canvas.drawText(marker.getTitle(), at[0], at[1] + dp(14), paint);
            }
        }
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextAlign(Paint.Align.LEFT);
        // The real view draws its logo as an image; this stub writes the name as text.
        canvas.drawText("高德地图", dp(8), getHeight() - dp(6) - map.getUiSettings().logoBottomMargin, paint);
    }

    private Drawable icon(Marker marker) {
        BitmapDescriptor descriptor = marker.getOptions().getIcon();
        return descriptor == null ? null : descriptor.getDrawable(getContext());
    }

    private int iconHeight(Marker marker) {
        Drawable icon = icon(marker);
        return icon == null ? dp(16) : icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : dp(24);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
