package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.collageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.stamp.editor.CollageTouchListener;
import app.stamp.editor.EditorImageView;
import collage.CardTouchListener;

/**
 * A layout of editable image cards; after layout the last card is the handled one.
 */
public class CollageView extends RelativeLayout {

    // cards shown in the collage
    public final ArrayList<EditorImageView> cards = new ArrayList<>();
    // listener for card touches
    public CardTouchListener cardTouchListener;
    // when set, every card is locked
    public boolean fixedCollage = false;
    // card currently being handled
    public EditorImageView handlingCard;

    // constructor
    public CollageView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);

        Random random = new Random();
        // Splitting lets fingers on different cards reach different children at once.
        setMotionEventSplittingEnabled(true);
        setMotionEventSplittingEnabled(true);

    }

    // adds every card to the layout again
    public final void layoutCards()
    {
        // Cards must be detached before being added again, since a view with a parent cannot be
        // added twice.
        removeAllViews();
        this.handlingCard = null;
        ArrayList<EditorImageView> listCards = this.cards;

        if (!listCards.isEmpty()) {

            // With an empty list the handled card stays null; otherwise it ends as the last card.
            for (EditorImageView card : listCards) {
                // full-screen cards fill the parent
                LayoutParams layoutParams = new LayoutParams(
                        card.fitScreen ? ViewGroup.LayoutParams.MATCH_PARENT: ViewGroup.LayoutParams.WRAP_CONTENT,
                        card.fitScreen ? ViewGroup.LayoutParams.MATCH_PARENT: ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                // hide the border

                card.setShowBorder(false);
                // setting handling card as a card
                this.handlingCard = card;

                // fixed collages lock their cards
                if (this.fixedCollage) {
                    card.setCardLock(true);
                }
                // now setting card touch listener
                card.setOnMultiTouchListener(new CollageTouchListener(this));


                // full-screen cards are locked and scaled to fit
                if (card.fitScreen) {
                    // Full-screen cards are locked even when the collage is not fixed.
                    card.setCardLock(true);
                    card.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                addView(card, layoutParams);
            }
        }

    }

    // handling card view getting
    public EditorImageView getHandlingCardView()
    {
        return this.handlingCard;
    }

    // card list

    public List<EditorImageView> getListCards()
    {
        // Returns the live list; changes to it show only after layoutCards.
        return this.cards;
    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        MeasureSpec.getSize(i);
        MeasureSpec.getSize(i2);
        super.onMeasure(i, i2);
    }


    // hides the border of the handled card on touch
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent)
    {
        EditorImageView editorImageView = this.handlingCard;
        // Null before any layout or when the list is empty.
        if (editorImageView != null) {
            editorImageView.setShowBorder(false);
        }
        return super.onTouchEvent(motionEvent);
    }

    // setting fixed collage with setter method
    public void setFixedCollage(boolean fixedCollage)
    {
        this.fixedCollage = fixedCollage;
    }


    // setting card touch listener
    public void setOnCardTouchListener(CardTouchListener card)
    {
        this.cardTouchListener = card;
    }
    // makes the given card the handled one and moves the border to it

    public void setHandlingCardView(EditorImageView card)
    {
        EditorImageView handlingCard = this.handlingCard;
        // Choosing the same card changes nothing, so its border state stays as it is.
        if (card != handlingCard) {
            // The current handled card must be in cards; an index of -1 makes the get below throw.
            int indexOfHandlingCard = this.cards.indexOf(handlingCard);
            this.handlingCard = card;
            // card must not be null.
            card.setShowBorder(true);

            this.cards.get(indexOfHandlingCard).setShowBorder(false);
        }
    }

}
