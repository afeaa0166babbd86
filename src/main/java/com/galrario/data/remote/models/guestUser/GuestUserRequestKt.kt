package com.galrario.data.remote.models.guestUser
