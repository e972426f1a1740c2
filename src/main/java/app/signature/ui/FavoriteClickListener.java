/*
 * Handles taps on a font row's star button. The font's slug comes from the tag that
 * FontAdapter.onBindViewHolder puts on the name text, and DBUtil.performBlocking looks up its
 * FavModel on the calling thread. An existing record has isFav flipped and is written back by a
 * DaoTransactionTask on the shared write executor. A missing record is created as a favourite with
 * task mode 1. The star drawable and a toast change at once, without waiting for the queued write
 * to finish.
 */
package app.signature.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

import app.data.DocumentHandler;
import app.database.schema.DaoTransactionTask;
import app.database.schema.DatabaseHolder;
import app.database.schema.FavModel;
import app.database.schema.FavModelQuery;
import androidx.room.util.DBUtil;

public final class FavoriteClickListener implements View.OnClickListener {
    public final DocumentHandler database;
    public final FontAdapter fontAdapter;
    public final FontViewHolder holder;

    public FavoriteClickListener(FontAdapter fontAdapter, FontViewHolder fontViewHolder, DocumentHandler documentHandler) {
        this.fontAdapter = fontAdapter;
        this.holder = fontViewHolder;
        this.database = documentHandler;
    }

    // Toggles the stored favourite state of the font, or stores it as a new favourite.
    @Override
    public final void onClick(View view) {
        FontViewHolder fontViewHolder = this.holder;
        // The tag holds the slug, not the shown text, because onBindViewHolder replaces the text
        // with a preview string after setting the tag.
        String str = (String) fontViewHolder.fontNameText.getTag();
        DocumentHandler documentHandler = this.database;
        FavModel favModel = (FavModel) DBUtil.performBlocking((WordRoomDatabase_Impl) ((DatabaseHolder) documentHandler.second).database, true, false, new FavModelQuery(str, 0));
        Log.e("TAG", "onClick: slug" + str);
        if (favModel != null) {
            Log.e("TAG", "onClick: slug " + favModel.slugName);
        } else {
            Log.e("TAG", "onClick: slug null");
        }
        FontAdapter fontAdapter = this.fontAdapter;
        if (favModel != null) {
            boolean isFav = favModel.isFav;
            // Both branches flip isFav and queue the same mode 0 task, and differ only in the
            // drawable and toast. So each tap on a stored record switches it between favourite and
            // not favourite.
            if (isFav) {
                favModel.isFav = !isFav;
                WordRoomDatabase.databaseWriteExecutor.execute(new DaoTransactionTask(documentHandler, favModel, 0));
                fontViewHolder.favoriteButton.setImageDrawable(fontAdapter.activity.getResources().getDrawable(2131231339));
                Toast.makeText(fontAdapter.activity, 2132017692, Toast.LENGTH_SHORT).show();
                return;
            }
            favModel.isFav = !isFav;
            WordRoomDatabase.databaseWriteExecutor.execute(new DaoTransactionTask(documentHandler, favModel, 0));
            Toast.makeText(fontAdapter.activity, 2132017690, Toast.LENGTH_SHORT).show();
            fontViewHolder.favoriteButton.setImageDrawable(fontAdapter.activity.getResources().getDrawable(2131231338));
            return;
        }
        // With no record yet, a new favourite is queued with mode 1. Once that write has run, the
        // next tap finds the record and takes the toggle path above.
        FavModel favModel2 = new FavModel();
        favModel2.slugName = str;
        favModel2.isFav = true;
        WordRoomDatabase.databaseWriteExecutor.execute(new DaoTransactionTask(documentHandler, favModel2, 1));
        fontViewHolder.favoriteButton.setImageDrawable(fontAdapter.activity.getResources().getDrawable(2131231338));
        Toast.makeText(fontAdapter.activity, 2132017691, Toast.LENGTH_SHORT).show();
    }
}
