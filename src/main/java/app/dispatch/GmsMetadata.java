/*
 * One class serving several unrelated roles selected by kind. Each constructor fixes kind and
 * gives version, mode and owner their meaning. The roles are an animation duration spec backed by
 * a tween (0), a bounds-checking wrapper around another offset map (3), a byte matrix (4), a
 * window-insets listener that pads a view (5), a constraint state read from XML (7), an MP4
 * sample-size source (8), and a lazily cached reader of a system package's version and messaging
 * mode (9). Methods that cast owner work only for their own role and throw ClassCastException for
 * the others.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.p_2;

import constraint.ConstraintSnapshot;
import constraint.Styleables;
import insets.InsetsListener;
import insets.WindowInsetsState;
import media.MediaLog;
import media.MediaUtil;
import media.ParsableBytes;
import mp4.LeafBox;
import mp4.SampleSizeSource;
import platform.PlatformVersion;
import text.OffsetValidation;
import transform.OffsetMap;
import wrappers.Wrappers;

import java.util.ArrayList;
import java.util.List;

public final class GmsMetadata implements DurationSpec, OffsetMap, InsetsListener, SampleSizeSource {
    // Selects which of the roles below this instance serves.
    public final int kind;
    /**
     * Holds the duration, original length, column count, base height, state resource id, fixed
     * sample size or cached version code, depending on kind. In kind 9, 0 means not yet read.
     */
    public int version;
    /**
     * Holds the delay, transformed length, row count, base top padding, layout resource id or
     * sample count, depending on kind. In kind 9 it caches the messaging mode, with 0 meaning
     * unresolved.
     */
    public int mode;
    public final Object owner;

    public GmsMetadata(Object owner, int version, int mode, int kind) {
        this.kind = kind;
        this.version = version;
        this.mode = mode;
        this.owner = owner;
    }

    public GmsMetadata(int version, int mode, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.owner = null;
                this.version = version;
                int low = mode & 7;
                // Keeps only the low three bits and turns 0 into 8, so mode always lies in 1..8.
                // Example: 13 & 7 = 5 stays 5, and 16 & 7 = 0 becomes 8.
                this.mode = low == 0 ? 8 : low;
                break;
            default:
                // The matrix has mode rows of version bytes. Accessors index it [y][x], so y must
                // be below mode and x below version.
                this.owner = new byte[mode][version];
                this.version = version;
                this.mode = mode;
                break;
        }
    }

    public GmsMetadata(OffsetMap delegate, int originalLength, int transformedLength) {
        this.kind = 3;
        this.owner = delegate;
        this.version = originalLength;
        this.mode = transformedLength;
    }

    public byte getByteAt(int x, int y) {
        return ((byte[][]) this.owner)[y][x];
    }

    public void setByteAt(int x, int y, int value) {
        ((byte[][]) this.owner)[y][x] = (byte) value;
    }

    public void setBitAt(int x, int y, boolean value) {
        ((byte[][]) this.owner)[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    @Override
    public int getMode() {
        return this.mode;
    }


    @Override
    public String toString() {
        int kind = this.kind;
        switch (kind) {
            case 4:
                // Each cell prints as two characters: byte 0 as " 0", byte 1 as " 1" and any other
                // byte as two spaces. Every row ends with a newline.
                StringBuilder sb = new StringBuilder((this.version * 2 * this.mode) + 2);
                for (int row = 0; row < this.mode; row++) {
                    byte[] rowBytes = ((byte[][]) this.owner)[row];
                    for (int col = 0; col < this.version; col++) {
                        byte b = rowBytes[col];
                        if (b == 0) {
                            sb.append(" 0");
                        } else if (b != 1) {
                            sb.append("  ");
                        } else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public GmsMetadata(Context context, XmlResourceParser xmlResourceParser) {
        this.kind = 7;
        this.owner = new ArrayList();
        this.mode = -1;
        // Attribute index 0 supplies version as a resource id and index 1 supplies mode. mode
        // starts at -1, so it stays -1 when the attribute is absent.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), Styleables.stateAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.version = obtainStyledAttributes.getResourceId(index, this.version);
            } else if (index == 1) {
                int resourceId = obtainStyledAttributes.getResourceId(index, this.mode);
                this.mode = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.mode);
                // When the mode resource is a layout, it is inflated without a parent and captured
                // into a constraint snapshot.
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSnapshot snapshot = new ConstraintSnapshot();
                    snapshot.capture((ConstraintLayout) LayoutInflater.from(context).inflate(this.mode, (ViewGroup) null));
                }
            }
        }
        // The TypedArray is recycled only after every attribute has been read.
        obtainStyledAttributes.recycle();
    }

    public GmsMetadata() {
        this.kind = 6;
        this.owner = new GmsMetadata[256];
        this.version = 0;
        this.mode = 0;
    }

    public GmsMetadata(View view, int baseHeight, int basePadding) {
        this.kind = 5;
        this.version = baseHeight;
        this.owner = view;
        this.mode = basePadding;
    }

    public GmsMetadata(int duration, int delay, EasingCurve easing) {
        this.kind = 0;
        this.version = duration;
        this.mode = delay;
        // owner wraps a FloatTween built from the same duration, delay and easing, and
        // selectAtIndex and selectAtTime delegate to it.
        this.owner = new p_2(new FloatTween(duration, delay, easing));
    }

    public GmsMetadata(LeafBox box, androidx.media3.common.b_2 format) {
        this.kind = 8;
        this.owner = box.data;
        ParsableBytes data = (ParsableBytes) box.data;
        // Skips the first 12 bytes of the box data, then reads the fixed sample size. The sample
        // count follows and is read into mode at the end of the constructor.
        data.setPosition(12);
        int y = data.readUnsignedIntToInt();
        // For raw audio, a fixed size of 0 or one that is not a multiple of the PCM frame size is
        // replaced by the frame size after a warning. Example: frame size 4 and a stsz size of 6
        // give 6 % 4 = 2, so 4 is used.
        if ("audio/raw".equals(format.n)) {
            int frameSize = MediaUtil.pcmFrameSize(format.D, format.B);
            if (y == 0 || y % frameSize != 0) {
                MediaLog.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + y);
                y = frameSize;
            }
        }
        // -1 marks per-sample sizes. resolveVersion then reads the next size from the data on each
        // call instead of returning a fixed value.
        this.version = y == 0 ? -1 : y;
        this.mode = ((ParsableBytes) this.owner).readUnsignedIntToInt();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }


    public GmsMetadata(Context context) {
        this.kind = 9;
        this.mode = 0;
        this.owner = (Context) context;
    }

    @Override
    public long computeTimeoutMicros(AnimVector initial, AnimVector target, AnimVector velocity) {
        int delay = getCachedMode();
        // Adds version and mode as ints, then scales the sum by 1,000,000. Example: 300 and 50
        // give 350,000,000.
        return (getVersionValue() + delay) * 1000000L;
    }

    @Override
    public int getVersionValue() {
        return this.version;
    }

    public synchronized int getGmsVersionCode() {
        // 0 means the version has not been read yet. A missing package is logged and leaves 0, so
        // the next call tries again. The method is synchronized, so concurrent callers see a
        // single cached value.
        if (this.version == 0) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = Wrappers.packageManager((Context) this.owner).getPackageInfo(0, "com.google.android.gms");
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("Metadata", "Failed to find package ".concat(e.toString()));
            }
            if (packageInfo != null) {
                this.version = packageInfo.versionCode;
            }
        }
        return this.version;
    }

    @Override
    public int getCachedMode() {
        return this.mode;
    }

    @Override
    public AnimVector selectByTime(AnimVector initial, AnimVector target, AnimVector velocity) {
        // Evaluates the animation at the end time given by computeTimeoutMicros.
        return selectAtTime(computeTimeoutMicros(initial, target, velocity), initial, target, velocity);
    }

    @Override
    public int adjustLeftIndex(int x) {
        // The delegate maps the offset first. Its result is validated against version only when x
        // lies within 0..mode.
        int w = ((OffsetMap) this.owner).adjustLeftIndex(x);
        if (x >= 0 && x <= this.mode) {
            OffsetValidation.checkLeftOffset(w, this.version, x);
        }
        return w;
    }

    @Override
    public AnimVector selectAtIndex(long playTime, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((p_2) this.owner).t(playTime, initial, target, velocity);
    }

    @Override
    public AnimVector selectAtTime(long playTime, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((p_2) this.owner).i(playTime, initial, target, velocity);
    }

    @Override
    public int resolveVersion() {
        int i = this.version;
        return i == -1 ? ((ParsableBytes) this.owner).readUnsignedIntToInt() : i;
    }

    @Override
    public int adjustRightIndex(int x) {
        int x2 = ((OffsetMap) this.owner).adjustRightIndex(x);
        // The mirror of adjustLeftIndex: x is checked against 0..version and the result is
        // validated against mode.
        if (x >= 0 && x <= this.version) {
            OffsetValidation.checkRightOffset(x2, this.mode, x);
        }
        return x2;
    }

    @Override
    public WindowInsetsState applyWindowInsets(View view, WindowInsetsState insets) {
        // Takes the top of the insets for type mask 7.
        int top = insets.impl.getInsets(7).top;
        int currentHeight = this.version;
        View target = (View) this.owner;
        // The height is set to base height plus top only when the base height is non-negative.
        if (currentHeight >= 0) {
            target.getLayoutParams().height = currentHeight + top;
            target.setLayoutParams(target.getLayoutParams());
        }
        // The top padding is recomputed from the base each time, so repeated insets do not
        // accumulate. Example: base 16 and top 24 give 40.
        target.setPadding(target.getPaddingLeft(), this.mode + top, target.getPaddingRight(), target.getPaddingBottom());
        return insets;
    }

    public synchronized int resolveMode() {
        int i = this.mode;
        // A nonzero cached mode is returned without touching the package manager.
        if (i != 0) {
            return i;
        }
        PackageManager packageManager = ((Context) this.owner).getPackageManager();
        // A denied permission returns 0 without caching it, so a later call checks again.
        if (Wrappers.packageManager((Context) this.owner).context.getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            return 0;
        }
        List<ResolveInfo> queryIntentServices;
        // An older platform that has a REGISTER service gets mode 1. Otherwise the token-request
        // receivers decide: if any are found, mode is 2; if none are found, mode falls back to 2
        // on a new platform and 1 otherwise.
        if (PlatformVersion.isNewPlatform() || (queryIntentServices = packageManager.queryIntentServices(new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"), 0)) == null || queryIntentServices.isEmpty()) {
            List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(new Intent("com.google.iid.TOKEN_REQUEST").setPackage("com.google.android.gms"), 0);
            if (queryBroadcastReceivers == null || queryBroadcastReceivers.isEmpty()) {
                Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
                this.mode = PlatformVersion.isNewPlatform() ? 2 : 1;
                return this.mode;
            }
            this.mode = 2;
            return 2;
        }
        this.mode = 1;
        return 1;
    }
}
