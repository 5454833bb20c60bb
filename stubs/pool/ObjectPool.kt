// Stand-in for the Lorlebex SDK's ObjectPool (also handed to the Crashlytics session config in
// telemetry/ProtoFactory): a pool sized by its two arguments that counts what it hands out.
package pool

class ObjectPool(val capacity: Int, val initialSize: Int) {
    @JvmField
    var count = 0
}
