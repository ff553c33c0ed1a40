package app.exclusiveoffer

/** EventDispatcher kind 9; the exclusive offer screen's only event is its buy (an ActivityHolder), so that kind stays unjoined. */
object ExclusiveOfferClick
