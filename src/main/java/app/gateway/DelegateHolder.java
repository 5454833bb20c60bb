/*
 * Wraps one TransactionEventRequestBuilder in a final reference field.
 */
package app.gateway;

public final class DelegateHolder
{
    public final TransactionEventRequestBuilder delegate;

    public DelegateHolder(TransactionEventRequestBuilder delegate) {
        this.delegate = delegate;
    }
}
