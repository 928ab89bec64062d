package com.lorvirel.appstore.component.model

/** One row of a ComponentGroupView: its type, its item layout and what it shows. */
class ComponentData(var type: Int = 0, var layoutId: Int? = null, var content: Any? = null)
