/*
 * Handles two buttons on the PaymentLango4Fragment held in target. Id 0 asks the fragment's view
 * model to handle the payment click, and id 1 navigates up through the fragment's NavController.
 */
package unnamed;

import android.view.View;

import learn.english.lango.presentation.payments.PaymentLango4Fragment;

public final class PaymentClickListener implements View.OnClickListener {
    // selects which of the two click handlers runs
    public final int id;
    public final Object target;

    public PaymentClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                androidx.navigation.fragment.NavHostFragment.findNavController((PaymentLango4Fragment) this.target).navigateUp();
                return;
            }
            // Any id other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
        ((PaymentLango4Fragment) this.target).getViewModel().onPaymentClicked();
    }
}
