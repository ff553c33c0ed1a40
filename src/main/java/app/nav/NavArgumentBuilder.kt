package app.nav

import anchoring.RefConstraint
import calendarcore.OutDateMode
import db.CalendarSnapshot
import db.ScrollPosition
import flow.NavigationHooks
import `j$`.time.DayOfWeek
import `j$`.time.YearMonth
import layoutdsl.ConstraintTarget
import layoutdsl.LayoutSetScope
import layoutdsl.SizeRule
import layoutdsl.SizeSpec
import routing.ArgTypes
import routing.ArgumentSpec
import routing.NavigationOptions
import routing.PopUpToOptions
import uikit.UiKit
import uitools.UiTools
import widgets.PairedRefConstraint

// Navigation argument, pop-up, state restore and layout callbacks; kind selects the callback.
class NavArgumentBuilder(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.StringType)
                Unit
            }

            1 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.IntType)
                Unit
            }

            2, 3, 4, 10, 11 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.IntOrZeroType)
                Unit
            }

            5 -> Unit

            6 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.StringType)
                Unit
            }

            7 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.BoolType)
                Unit
            }

            8 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.IntType)
                Unit
            }

            9 -> {
                val argument = value as ArgumentSpec
                argument.argType(ArgTypes.BoolType)
                Unit
            }

            12 -> {
                val list = value as List<*>
                val month = list[0] as YearMonth
                val minMonth = list[1] as YearMonth
                val maxMonth = list[2] as YearMonth
                val firstDayOfWeek = list[3] as DayOfWeek
                val outDateMode = list[4] as OutDateMode
                val firstIndex = list[5] as Int
                val offset = list[6] as Int
                val position = ScrollPosition(firstIndex, offset)
                CalendarSnapshot(month, minMonth, firstDayOfWeek, maxMonth, outDateMode, position)
            }

            13 -> {
                (value as NavigationOptions).popUpTo("monthly_progress", NavArgumentBuilder(14))
                Unit
            }

            14 -> {
                (value as PopUpToOptions).inclusive = true
                Unit
            }

            15 -> Unit

            16 -> {
                val options = value as NavigationOptions
                options.singleTop = true
                NavigationHooks.beforeAuthNavigation()
                options.popUpTo("auth/{show_later}/{from_force_login}", NavArgumentBuilder(17))
                Unit
            }

            17 -> {
                (value as PopUpToOptions).inclusive = false
                Unit
            }

            18 -> {
                val options = value as NavigationOptions
                options.singleTop = true
                NavigationHooks.beforeAuthNavigation()
                options.popUpTo("auth/{show_later}/{from_force_login}", NavArgumentBuilder(19))
                Unit
            }

            19 -> {
                (value as PopUpToOptions).inclusive = false
                Unit
            }

            20 -> Unit

            21 -> {
                (value as NavigationOptions).popUpTo("home", NavArgumentBuilder(22))
                Unit
            }

            22 -> {
                (value as PopUpToOptions).inclusive = false
                Unit
            }

            23 -> {
                val scope = value as LayoutSetScope
                val icon = LayoutSetScope.refFor("webinar_icon")
                val iconBg = LayoutSetScope.refFor("webinar_icon_bg")
                val title = LayoutSetScope.refFor("webinar_title")
                val date = LayoutSetScope.refFor("webinar_date")
                val button = LayoutSetScope.refFor("webinar_button")
                val lockIcon = LayoutSetScope.refFor("webinar_lock")
                scope.constrain(icon, NavArgumentBuilder(24))
                scope.constrain(iconBg, NavArgumentBuilder(25))
                scope.constrain(title, RefConstraint(iconBg, 0))
                scope.constrain(date, RefConstraint(title, 1))
                scope.constrain(button, NavArgumentBuilder(26))
                scope.constrain(lockIcon, RefConstraint(button, 2))
                Unit
            }

            24 -> {
                val target = value as ConstraintTarget
                val parent = target.parent
                val margin = 8f
                UiTools.linkHorizontal(target.topAnchor, parent.top, margin, 4)
                UiKit.linkVertical(target.startAnchor, parent.start, margin, 4)
                Unit
            }

            25 -> {
                val target = value as ConstraintTarget
                val parent = target.parent
                val margin = -12f
                UiTools.linkHorizontal(target.topAnchor, parent.top, margin, 4)
                UiKit.linkVertical(target.startAnchor, parent.start, margin, 4)
                Unit
            }

            26 -> {
                val target = value as ConstraintTarget
                val parent = target.parent
                UiTools.linkHorizontal(target.bottomAnchor, parent.bottom, 0.0f, 6)
                UiTools.linkHorizontal(target.topAnchor, parent.top, 0.0f, 6)
                UiKit.linkVertical(target.endAnchor, parent.end, 16f, 4)
                Unit
            }

            27 -> {
                val scope = value as LayoutSetScope
                val header = LayoutSetScope.refFor("dayTitle")
                val fileNameRef = LayoutSetScope.refFor("fileName")
                val descriptionRef = LayoutSetScope.refFor("fileDescription")
                val playButtonRef = LayoutSetScope.refFor("playUnlockButton")
                val blockingRef = LayoutSetScope.refFor("blockingView")
                scope.constrain(header, NavArgumentBuilder(28))
                scope.constrain(fileNameRef, RefConstraint(header, 3))
                scope.constrain(descriptionRef, PairedRefConstraint(fileNameRef, playButtonRef, 1))
                scope.constrain(playButtonRef, RefConstraint(descriptionRef, 4))
                scope.constrain(blockingRef, NavArgumentBuilder(29))
                Unit
            }

            28 -> {
                val target = value as ConstraintTarget
                val parent = target.parent
                val margin = 24f
                UiTools.linkHorizontal(target.topAnchor, parent.top, margin, 4)
                UiKit.linkVertical(target.startAnchor, parent.start, margin, 4)
                val rule = SizeRule.wrapped
                target.setWidth(SizeSpec(rule))
                target.setHeight(SizeSpec(rule))
                Unit
            }

            else -> {
                val target = value as ConstraintTarget
                val rule = SizeRule.filled
                target.setWidth(SizeSpec(rule))
                target.setHeight(SizeSpec(rule))
                Unit
            }
        }
    }
}
