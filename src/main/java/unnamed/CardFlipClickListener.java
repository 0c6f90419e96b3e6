/*
 * Turns clicks on a word-of-the-day card into word events built from the word of the WordOfTheDay
 * in argument and offered to the adapter's events channel. Id 1 reports the word as revised; id 0
 * reports it as learned and then may start a card flip.
 */
package unnamed;

import android.view.View;
import android.view.animation.LinearInterpolator;

import app.content.model.WordOfTheDay;
import app.ui.binding.WordOfTheDayBinding;
import app.vocabulary.adapter.FlipAnimationRunnable;
import app.vocabulary.adapter.ResetAnimatingRunnable;
import app.vocabulary.adapter.WordOfTheDayAdapter;
import app.library.state.WordEvent;

public final class CardFlipClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;
    public final Object argument;

    public CardFlipClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((WordOfTheDayAdapter.WordOfTheDayViewHolder) this.target).adapter.events.offer(new WordEvent.WordRevised(((WordOfTheDay) this.argument).word));
                return;
            }
            throw null;
        }
        ((WordOfTheDayAdapter.WordOfTheDayViewHolder) this.target).adapter.events.offer(new WordEvent.WordLearned(((WordOfTheDay) this.argument).word));
        WordOfTheDayAdapter.WordOfTheDayViewHolder holder = (WordOfTheDayAdapter.WordOfTheDayViewHolder) this.target;
        WordOfTheDayBinding wordOfTheDayBinding = holder.binding;
        // No new flip starts while the holder's isAnimating is set, so repeated clicks still send
        // the event but do not stack animations.
        if (!holder.isAnimating) {
            // First half of the flip: rotate to -90 degrees on Y and shrink to 80 percent over 250
            // ms at constant speed, then run FlipAnimationRunnable.
            holder.cardView.animate().withLayer().rotationY(-90.0f).scaleX(0.8f).scaleY(0.8f).setDuration(250L).setInterpolator(new LinearInterpolator()).withStartAction(new ResetAnimatingRunnable(holder)).withEndAction(new FlipAnimationRunnable(wordOfTheDayBinding, holder)).start();
        }
    }
}
