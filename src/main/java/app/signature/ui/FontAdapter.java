/*
 * Binds a list of downloadable fonts to card rows held by FontViewHolder. Each bind looks for
 * files/fonts/<slug>. If the file exists, the name text gets that typeface; if not, a shimmer
 * shows and a FontDownloadTask starts, at most once per slug and only while a network is
 * connected. The bind also sets the star from favoriteSlugs and attaches a FavoriteClickListener.
 * It then checks the card whose position equals the value read under the key that
 * FontViewHolder.onClick writes.
 */
package app.signature.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.data.DocumentHandler;
import app.database.schema.FavModel;
import app.imagefilter.ImageEffects;
import app.util.ViewInflater;
import downloads.FontDownloadTask;
import app.callbacks.StylePanelListener;

public final class FontAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final StylePanelListener fontCallback;
    public List fonts;
    public List favoriteSlugs;
    /**
     * Slugs whose download has been started. Entries are only added, so each slug is downloaded at
     * most once per adapter, even if that download does not complete.
     */
    public final HashSet downloadingSlugs = new HashSet();

    public FontAdapter(List list, StylePanelListener stylePanelListener, Activity activity) {
        this.fonts = list;
        this.fontCallback = stylePanelListener;
        this.activity = activity;
        this.favoriteSlugs = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.U
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override // androidx.recyclerview.widget.U
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        String slug = ((Font) this.fonts.get(i)).getSlug();
        TextView textView = fontViewHolder.fontNameText;
        MaterialCardView materialCardView = fontViewHolder.card;
        View view = fontViewHolder.itemView;
        View view2 = fontViewHolder.contentLayout;
        ShimmerFrameLayout shimmerFrameLayout = fontViewHolder.loadingShimmer;
        // The slug is kept as the tag because the visible text is overwritten below.
        // FavoriteClickListener and the favourite check further down both compare against this
        // tag.
        textView.setTag(slug);
        ImageView imageView = fontViewHolder.favoriteButton;
        imageView.setTag(Integer.valueOf(i));
        Activity activity = this.activity;
        File filesDir = activity.getFilesDir();
        String str = new File(filesDir, "fonts").getAbsoluteFile() + "/" + slug;
        // A file named by the slug under files/fonts counts as downloaded, and its typeface is
        // created again on every bind. If loading fails, only the stack trace is printed and a
        // recycled row keeps whatever typeface it had.
        if (new File(str).exists()) {
            view2.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            File filesDir2 = activity.getFilesDir();
            String str2 = new File(filesDir2, "fonts").getAbsoluteFile() + "/" + slug;
            try {
                textView.setTypeface(Typeface.createFromFile(str2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Font file missing: show the shimmer and download it once while online.
            view2.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            String slug2 = ((Font) this.fonts.get(i)).getSlug();
            HashSet hashSet = this.downloadingSlugs;
            // The slug is recorded only after a task is started. With no connection nothing is
            // recorded, so the next bind of this row tries again.
            if (!hashSet.contains(slug2)) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    String str3 = "https://fonts.example/public/fonts/downloads/" + ((Font) this.fonts.get(i)).getSlug();
                    FontDownloadTask downloadTask = new FontDownloadTask();
                    downloadTask.holder = fontViewHolder;
                    downloadTask.activity = activity;
                    downloadTask.url = str3;
                    downloadTask.execute(new String[]{"https://fonts.example/public/fonts/downloads/" + ((Font) this.fonts.get(i)).getSlug()});
                    hashSet.add(((Font) this.fonts.get(i)).getSlug());
                }
            }
        }
        // Every row shows the same text: ImageEffects.imagePath when it is non-empty, otherwise a
        // fixed string resource. Rows therefore differ only in typeface.
        String str4 = ImageEffects.imagePath;
        if (str4 == null || str4.isEmpty()) {
            textView.setText(textView.getContext().getString(2132018485));
        } else {
            textView.setText(ImageEffects.imagePath);
        }
        DocumentHandler documentHandler = new DocumentHandler(activity);
        // A recycled row first gets the layout's empty star; only a matching favourite fills it.
        imageView.setImageDrawable(activity.getResources().getDrawable(android.R.drawable.btn_star_big_off));
        // A linear scan over the FavModel records in favoriteSlugs compares each slugName with the
        // slug tag. A row is starred only when a matching record has isFav set. The list starts
        // empty, so until records are added every star stays empty.
        for (FavModel favModel : (List<FavModel>) this.favoriteSlugs) {
            if (favModel.slugName.contentEquals((CharSequence) textView.getTag()) && favModel.isFav) {
                imageView.setImageDrawable(activity.getResources().getDrawable(2131231338));
            }
        }
        imageView.setOnClickListener(new FavoriteClickListener(this, fontViewHolder, documentHandler));
        // The default argument is 0, and FontViewHolder.onClick passes the chosen position to
        // d_2.putInt under this same key. The matching row is checked and every other bound row is
        // unchecked, which also clears checks left on recycled views.
        int l = com.bumptech.glide.d_2.getInt(view.getContext(), 0, view.getContext().getString(2132018262));
        if (i == l) {
            Log.e("TAG", "onBindViewHolder: " + l);
            materialCardView.setChecked(true);
        } else {
            materialCardView.setChecked(false);
        }
    }

    @Override // androidx.recyclerview.widget.U
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Whichever view in the activity holds focus loses it each time a new row is created.
        View currentFocus = this.activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        return new FontViewHolder(this, ViewInflater.inflate(viewGroup, 2131558957, viewGroup, false));
    }
}
