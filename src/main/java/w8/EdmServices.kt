package w8

/**
 * The device stack's facade that Koin serves to the smart contactor module (see the [stack] issue,
 * which gives it its members and its implementation).
 */
interface EdmServices
