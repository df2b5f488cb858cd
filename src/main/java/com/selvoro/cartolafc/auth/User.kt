package com.selvoro.cartolafc.auth

// User2 is the user class, printed as User(...).
typealias User = User2
