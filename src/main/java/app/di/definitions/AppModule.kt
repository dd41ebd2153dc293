package app.di.definitions

// Application-wide dependency module built from AppModuleDefinition.
@JvmField
val appModule: p.b.c.k.a_2 = i.a.a.v.a(false, false, AppModuleDefinition.instance, 3)
