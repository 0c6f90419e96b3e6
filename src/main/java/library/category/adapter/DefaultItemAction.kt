package library.category.adapter

import app.content.model.Content

// Click handler that does nothing until a real one is set
internal class DefaultItemAction : Function1<Content, Unit> {
    public override operator fun invoke(it: Content) {}

    /**
     * NO_OP and NO_OP_ALT are separate instances, unequal by reference.
     */
    companion object {
        val NO_OP = DefaultItemAction()

        val NO_OP_ALT = DefaultItemAction()
    }
}
