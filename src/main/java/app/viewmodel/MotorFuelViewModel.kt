package app.viewmodel

typealias MotorFuelViewModel = q8.MotorFuelViewModel
