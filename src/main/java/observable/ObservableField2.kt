package observable

import androidx.databinding.ObservableField

/**
 * An androidx ObservableField that starts from the given value. Bindings register it with
 * updateRegistration and are notified on every set.
 */
open class ObservableField2<T>(value: T) : ObservableField<T>(value)
