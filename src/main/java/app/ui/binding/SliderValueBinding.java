/*
 * Groups an image, a Material Slider and two text views under any root View; getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class SliderValueBinding implements ViewBinding
{
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * slider holds the seekBar argument, which is a Slider.
     */
    @NonNull
    public final Slider slider;

    /**
     * valueView is the value argument and labelView is the textView argument.
     */
    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView labelView;

    public SliderValueBinding(
            @NonNull View root,
            @NonNull AppCompatImageView imageView,
            @NonNull Slider seekBar,
            @NonNull TextView value,
            @NonNull TextView textView
    )
    {
        this.root = root;
        this.imageView = imageView;
        this.slider = seekBar;
        this.valueView = value;
        this.labelView = textView;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }
}
