package learn.english.lango.presentation.courses.lesson.peltevio

import androidx.fragment.app.Fragment
import learn.english.lango.databinding.FragmentMatchFiveBinding

class FragmentBindingFactory : Function1<Fragment, FragmentMatchFiveBinding> {

    /**
     * requireView throws if the fragment has no view at call time.
     */
    override fun invoke(fragment: Fragment) = FragmentMatchFiveBinding.bind(fragment.requireView())
}
