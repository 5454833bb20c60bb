package factory

/** What the action lambda's unknown kinds make: an empty product. */
class Product
